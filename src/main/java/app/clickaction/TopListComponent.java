/*
 * Injection entry point whose inject method fills the dependencies of a given TopListFragment.
 */
package app.clickaction;

import com.evsazo.shop.productlist.simpleshop.ui.TopListFragment;

public interface TopListComponent {

    void inject(TopListFragment fragment);
}
