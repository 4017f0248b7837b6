/*
 * Pairs a navigation item with a click callback whose argument type is unspecified.
 */
package navigation

import com.evsazo.shop.navigation.model.NavigationItem

class NavigationEntry(val navigationItem: NavigationItem, val onClick: Function1<*, Unit>)
