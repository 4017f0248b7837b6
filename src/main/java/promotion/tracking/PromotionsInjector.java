/*
 * Contract that supplies a PromotionsFragment with its dependencies through one inject call.
 */
package promotion.tracking;

import com.evsazo.shop.promotions.ui.PromotionsFragment;

public interface PromotionsInjector {
    void inject(PromotionsFragment fragment);
}
