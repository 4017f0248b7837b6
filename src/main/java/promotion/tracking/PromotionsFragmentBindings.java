/*
 * Static setter that stores a PromotionsTracker in the router field of a PromotionsFragment.
 * Passing a null fragment throws NullPointerException.
 */
package promotion.tracking;

import com.evsazo.shop.promotions.ui.PromotionsFragment;

public abstract class PromotionsFragmentBindings {
    public static void bindTracker(PromotionsFragment bindingObject, PromotionsTracker value) {
        bindingObject.router = value;
    }
}
