/*
 * Members-injection contract that takes a ProductListFragment.
 */
package app.productlist2;

import com.evsazo.shop.productlist.ui.ProductListFragment;

public interface ProductListInjector {

    void inject(ProductListFragment fragment);
}
