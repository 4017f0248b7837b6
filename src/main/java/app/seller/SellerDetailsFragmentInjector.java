/*
 * Field setters for injection: each stores a dependency straight into a SellerDetailsFragment
 * field, the tracker into pageViewTracker and the navigator into router.
 */
package app.seller;

import app.pageview.PageTracker;
import app.url.UrlRouter2;
import com.evsazo.shop.seller.SellerDetailsFragment;

public abstract class SellerDetailsFragmentInjector {
    public static void setTracker(final SellerDetailsFragment instance, final PageTracker tracker) {
        instance.pageViewTracker = tracker;
    }

    public static void setNavigator(final SellerDetailsFragment instance, final UrlRouter2 navigator) {
        instance.router = navigator;
    }
}
