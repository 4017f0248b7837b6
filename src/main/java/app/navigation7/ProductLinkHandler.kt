/*
 * Handles product links. A product event navigates to the product page with a navigation context
 * built from the bundle id. A URL is parsed into an intent and handed to the redirect handler.
 */
package app.navigation7

import android.content.Context
import app.navigation4.Destination
import app.navigation4.Navigator
import app.navigation6.NavigationContext
import app.url.UrlParser
import app.url.UrlRedirect

class ProductLinkHandler(
    private val urlRedirect: UrlRedirect,
    private val urlParser: UrlParser,
    private val marcoPolo: Navigator
) : ProductLinkListener {
    override fun sendProductEvent(productId: String, BundleId: String?) {
        val navigationContext = NavigationContext(BundleId)
        marcoPolo.navigate(Destination.ProductPage(productId), navigationContext)
    }

    override fun openUrl(context: Context, url: String) {
        urlParser.createIntentForUrl(context = context, uriString = url)
            ?.let {
                urlRedirect.handleIntent(intent = it)
            }
    }
}
