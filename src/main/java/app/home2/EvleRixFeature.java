/*
 * Feature switch whose check always returns true.
 */
package app.home2;

public abstract class EvleRixFeature {
    public static boolean isEvleRixEnabled() {
        return true;
    }

}
