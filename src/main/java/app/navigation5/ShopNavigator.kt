/*
 * Handles top-list actions with the same routing as the product-list navigator. register opens a
 * product page by id, and initialize hands a URL event to the URL router, first flushing pending
 * main-tab transactions when executePending is true.
 */
package app.navigation5

import android.content.Context
import app.clickaction.TopListHandler
import app.main.MainTabNavigator
import app.navigation4.Destination
import app.navigation4.Navigator
import app.navigation6.NavigationContext
import app.url.UrlEvent
import app.url.UrlRouter2

class ShopNavigator(
    private val marcoPolo: Navigator,
    private val urlRouter: UrlRouter2,
    private val mainFragmentSwitcher: MainTabNavigator
) : TopListHandler {
    override fun register(productId: String, navigationContext: NavigationContext?) {
        marcoPolo.navigate(Destination.ProductPage(productId), navigationContext)
    }

    override fun initialize(context: Context, url: UrlEvent, executePending: Boolean) {
        if(executePending) mainFragmentSwitcher.executePendingTransactions()
        urlRouter.open(context, url)
    }

}
