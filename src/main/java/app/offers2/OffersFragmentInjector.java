/*
 * Declares a single-method contract for injecting dependencies into an OffersFragment.
 */
package app.offers2;

import com.evsazo.shop.offers.ui.OffersFragment;

public interface OffersFragmentInjector {

    void inject(OffersFragment offersFragment);
}
