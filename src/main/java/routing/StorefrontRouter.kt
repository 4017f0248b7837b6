package routing

import android.content.Context
import app.navigation4.Destination
import app.navigation4.Navigator
import app.navigation6.NavigationContext
import app.url.UrlParser
import app.url.UrlRedirect

/**
 * The storefront page's router: opens a link of the page and a product of its carousels, carrying
 * the product's promo code.
 */
class StorefrontRouter(
    private val marcoPolo: Navigator,
    private val urlParser: UrlParser,
    private val urlRedirect: UrlRedirect,
) {

    /** A link no screen of the app opens does nothing. */
    fun openLink(context: Context, url: String) {
        val intent = urlParser.createIntentForUrl(context, url, shouldIgnoreAllowList = false) ?: return
        urlRedirect.handleIntent(intent)
    }

    fun openProductDetails(productId: String, promoCode: String?) {
        marcoPolo.navigate(Destination.ProductPage(productId), NavigationContext(promoCode = promoCode))
    }
}
