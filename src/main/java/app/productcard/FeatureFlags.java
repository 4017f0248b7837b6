/*
 * Product card feature switch whose isEnabled check always returns true.
 */
package app.productcard;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
