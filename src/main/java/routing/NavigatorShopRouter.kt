/*
 * Turns each server-driven Navigation into one action. A URL goes to the URL router with the
 * activity and its hook id. Web view, search, barcode scanner and store go to the Navigator with
 * no navigation context. Back is the activity's own back press, and an unknown navigation does
 * nothing.
 */
package routing

import android.app.Activity
import app.navigation4.Destination
import app.navigation4.Navigator
import app.url.UrlEvent
import app.url.UrlRouter2
import com.evsazo.sdui.client.model.AppStoreNavigation
import com.evsazo.sdui.client.model.BackNavigation
import com.evsazo.sdui.client.model.BarcodeNavigation
import com.evsazo.sdui.client.model.Navigation
import com.evsazo.sdui.client.model.SearchNavigation
import com.evsazo.sdui.client.model.UnknownNavigation
import com.evsazo.sdui.client.model.UrlNavigation
import com.evsazo.sdui.client.model.WebViewNavigation

/** The simple-shop pages' router in the main shell: each navigation goes to the app's Navigator or URL router. */
class NavigatorShopRouter(
    private val activity: Activity,
    private val marcoPolo: Navigator,
    private val urlRouter: UrlRouter2
) : ShopRouter {
    /**
     * A full-screen web view opens with title style NONE and any other web view with SMALL, so
     * only the flag decides whether the page keeps a title bar.
     */
    override fun navigate(navigation: Navigation) {
        when (navigation) {
            is UrlNavigation -> urlRouter.open(activity, UrlEvent(navigation.url, navigation.m2HookId))
            is WebViewNavigation -> marcoPolo.navigate(Destination.WebView(navigation.url,
                if (navigation.fullScreen) Destination.WebView.TitleStyle.NONE else Destination.WebView.TitleStyle.SMALL), null)
            is SearchNavigation -> marcoPolo.navigate(Destination.Search, null)
            is BarcodeNavigation -> marcoPolo.navigate(Destination.BarcodeScanner, null)
            is AppStoreNavigation -> marcoPolo.navigate(Destination.PlayStore, null)
            is BackNavigation -> activity.onBackPressed()
            is UnknownNavigation -> Unit
        }
    }
}
