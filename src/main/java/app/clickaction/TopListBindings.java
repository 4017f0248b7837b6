/*
 * Field injector: applyRouter stores the given TopListHandler in the fragment's productListRouter
 * field, replacing any earlier value.
 */
package app.clickaction;

import com.evsazo.shop.productlist.simpleshop.ui.TopListFragment;

public abstract class TopListBindings {

    public static void applyRouter(TopListFragment fragment, TopListHandler handler) {
        fragment.productListRouter = handler;
    }
}
