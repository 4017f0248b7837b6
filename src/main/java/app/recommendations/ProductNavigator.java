/*
 * Navigation contract: go to a named page, or navigate with only a NavigationContext.
 */
package app.recommendations;

import app.navigation6.NavigationContext;

public interface ProductNavigator {
    void navigateTo(final String page, final NavigationContext destination);

     void navigate(final NavigationContext destination);
}
