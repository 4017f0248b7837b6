/*
 * Feature flag that is hard-wired on: isEnabled returns true on every call.
 */
package app.clickaction;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
