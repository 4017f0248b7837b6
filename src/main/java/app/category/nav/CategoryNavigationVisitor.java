/*
 * One-method contract through which implementers are handed a CategoryNavigationFragment.
 */
package app.category.nav;

import com.evsazo.shop.category.ui.CategoryNavigationFragment;

/**
 * Binds a {@link CategoryNavigationFragment}.
 */
public interface CategoryNavigationVisitor {

    void bindFragment(final CategoryNavigationFragment categoryNavigationFragment);
}
