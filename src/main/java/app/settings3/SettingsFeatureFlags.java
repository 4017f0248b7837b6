/*
 * Feature flag holder whose isEnabled check always returns true.
 */
package app.settings3;

public abstract class SettingsFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
