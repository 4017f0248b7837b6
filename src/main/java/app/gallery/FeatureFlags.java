/*
 * Holds one static check, isEnabled, which returns true unconditionally.
 */
package app.gallery;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
