/*
 * Reports the offers feature as enabled; isEnabled returns a constant true.
 */
package app.offers2;

public abstract class OffersFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
