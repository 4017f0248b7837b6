/*
 * isEnabled has no inputs or state and returns true on every call.
 */
package app.orders.inject;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
