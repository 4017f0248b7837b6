/*
 * Implements the wish-list navigation interface. Push settings open through the main tab navigator
 * as a fragment, and the other requests go through marcoPolo with no navigation context.
 */
package app.navigation8

import app.main.MainTabNavigator
import app.navigation4.Destination
import app.navigation4.Navigator
import com.evsazo.shop.notification.settings.PushSettingsFragment
import wishlist.overview.WishListNavigator

class SettingsNavigatorAdapter(
    private val mainFragmentSwitcher: MainTabNavigator,
    private val marcoPolo: Navigator,
) : WishListNavigator {

    override fun openPushSettings() {
        // A new PushSettingsFragment is created on every call.
        mainFragmentSwitcher.navigateTo(PushSettingsFragment())
    }

    override fun openWishLists() {
        marcoPolo.navigate(Destination.Login, null)
    }

    override fun openWishList(wishListId: String, wishListName: String) {
        marcoPolo.navigate(Destination.WishList(wishListId, wishListName), null)
    }
}
