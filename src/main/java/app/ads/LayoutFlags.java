/*
 * Feature switch whose isEnabled check always returns true.
 */
package app.ads;

public abstract class LayoutFlags {
    public static boolean isEnabled() {
        return true;
    }
}
