/*
 * Single-method contract: inject receives an OrderTabFragment and returns nothing, acting only
 * through side effects.
 */
package app.orders.inject;

import com.evsazo.shop.orders.ui.tabs.OrderTabFragment;

public interface OrderTabFragmentInjector {
    void inject(OrderTabFragment fragment);
}
