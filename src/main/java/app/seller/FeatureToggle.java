/*
 * isEnabled is hard-coded to return true on every call.
 */
package app.seller;

public abstract class FeatureToggle {
    public static boolean isEnabled() {
        return true;
    }
}
