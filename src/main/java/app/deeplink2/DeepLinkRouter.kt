package app.deeplink2

import android.content.Context
import android.content.Intent
import app.campaign4.ProductCardControllerContract
import app.navigation4.Destination
import app.navigation4.Navigator
import app.navigation6.NavigationContext
import app.navigation6.addToIntent
import app.url.UrlParser
import app.url.UrlRedirect

/**
 * Handles deep link routing, wrapping navigation calls with tracking context when available
 */
class DeepLinkRouter(
    private val urlRedirect: UrlRedirect,
    private val urlParser: UrlParser,
    private val marcoPolo: Navigator
) : ProductCardControllerContract {

    override fun openProduct(productId: String, navigationContext: String?) {
        val dest = Destination.ProductPage(productId)
        marcoPolo.navigate(dest, NavigationContext(navigationContext))
    }

    override fun openUrl(context: Context, url: String, navigationContext: String?) {
        // When buildIntent returns null the URL is dropped and nothing is redirected.
        urlParser.createIntentForUrl(context, url, shouldIgnoreAllowList = false)?.let { intent: Intent ->
            navigationContext?.let { keyword ->
                val navigationContext = NavigationContext(promoCode = keyword)
                // The tracking keyword is attached only when a navigation context was given;
                // otherwise the intent is redirected unchanged.
                intent.addToIntent(navigationContext)
            }
            urlRedirect.handleIntent(intent)
        }
    }
}
