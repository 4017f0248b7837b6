/*
 * Reports the main feature as enabled with a constant and no lookup.
 */
package app.main;

public abstract class MainFeatureFlags {

    /**
     * @return always true
     */
    public static boolean isEnabled() {
        return true;
    }
}
