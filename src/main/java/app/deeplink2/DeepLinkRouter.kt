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

    override fun openProduct(productId: String, promoCode: String?) {
        val dest = Destination.ProductPage(productId)
        marcoPolo.navigate(dest, NavigationContext(promoCode))
    }

    override fun openUrl(context: Context, url: String, promoCode: String?) {
        // When buildIntent returns null the URL is dropped and nothing is redirected.
        urlParser.createIntentForUrl(context, url, shouldIgnoreAllowList = false)?.let { intent: Intent ->
            promoCode?.let { code ->
                val navigationContext = NavigationContext(promoCode = code)
                // The promo code is attached only when one was given;
                // otherwise the intent is redirected unchanged.
                intent.addToIntent(navigationContext)
            }
            urlRedirect.handleIntent(intent)
        }
    }
}
