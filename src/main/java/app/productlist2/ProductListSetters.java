/*
 * Member-injection helpers for ProductListFragment: each static method writes one dependency
 * straight into a fragment field. Feature flags go into featureFlags, the card controller into
 * productListRouter and the page tracker into pageViewTracker. The field names differ from the
 * parameter names.
 */
package app.productlist2;

import app.pageview.PageTracker;

import com.evsazo.shop.features.FeatureFlags;

import com.evsazo.shop.productlist.ui.ProductCardControllerContract;

import com.evsazo.shop.productlist.ui.ProductListFragment;

public abstract class ProductListSetters {

    public final static void setFeatures(ProductListFragment fragment, FeatureFlags flags) {
        fragment.featureFlags = flags;
    }

    public final static void setListAdapter(ProductListFragment fragment, ProductCardControllerContract adapter) {
        fragment.productListRouter = adapter;
    }

    public final static void setTracker(ProductListFragment fragment, PageTracker tracker) {
        fragment.pageViewTracker = tracker;
    }
}
