/*
 * Feature switch whose check always returns true, so promotions are always enabled.
 */
package promotion.tracking;

public abstract class PromotionsFeatureFlags {
    public static boolean isPromotionsEnabled() {
        return true;
    }
}
