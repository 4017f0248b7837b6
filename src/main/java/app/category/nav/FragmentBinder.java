/*
 * Static helper that injects a UrlRouter2 into a fragment's urlRouter field.
 */
package app.category.nav;

import com.evsazo.shop.category.ui.CategoryNavigationFragment;

import app.url.UrlRouter2;

/**
 * Provides the fragment with required application references.
 */
public abstract class FragmentBinder {

    public static void bindNavigation(
            final CategoryNavigationFragment categoryNavigationFragment,
            final UrlRouter2 router) {
        // A null fragment throws NullPointerException; a null router is stored as given and
        // replaces any earlier one.
        categoryNavigationFragment.urlRouter = router;
    }
}
