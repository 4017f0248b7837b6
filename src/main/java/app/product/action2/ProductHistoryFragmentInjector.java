/*
 * Declares one method that receives a ProductHistoryFragment to inject into.
 */
package app.product.action2;

import com.evsazo.shop.producthistory.ui.ProductHistoryFragment;

public interface ProductHistoryFragmentInjector {
    void inject(ProductHistoryFragment fragment);
}
