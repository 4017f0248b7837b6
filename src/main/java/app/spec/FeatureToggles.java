/*
 * Feature toggle holder whose isEnabled returns true on every call.
 */
package app.spec;

public abstract class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
