/*
 * Injection entry point that fills a SellerDetailsFragment's dependencies.
 */
package app.seller;

import com.evsazo.shop.seller.SellerDetailsFragment;

public interface SellerDetailsBinder {
    void inject(final SellerDetailsFragment fragment);
}
