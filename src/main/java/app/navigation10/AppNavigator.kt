/*
 * Implements BasketRouter with three collaborators. Product, start page and wishlist go through
 * the Navigator as Destination values. The ValdeNor feed is pushed as a fragment through
 * MainTabNavigator. URLs are first parsed into an intent and then handed to UrlRedirect.
 */
package app.navigation10

import android.content.Context
import app.main.MainTabNavigator
import app.navigation4.Destination
import app.navigation4.Navigator
import app.navigation6.NavigationContext
import app.url.UrlParser
import app.url.UrlRedirect
import app.deals3.DealType
import com.evsazo.shop.valdenor.ui.ValdeNorFragment
import app.basket.BasketRouter
import logging.Logger

/**
 * Routes the user to products, URLs and other screens.
 */
class AppNavigator(
	private val mainFragmentSwitcher: MainTabNavigator,
    private val marcoPolo: Navigator,
	private val urlRedirect: UrlRedirect,
	private val urlParser: UrlParser
) : BasketRouter {
	override fun openProduct(productId: String, promoCode: String?) {
		// A null promoCode is passed on unchanged inside the navigation context.
		val navigationContext = NavigationContext(promoCode = promoCode)
		marcoPolo.navigate(Destination.ProductPage(productId), navigationContext)
	}

    override fun openStartPage() {
        // The start page needs no extra context, so null is passed.
        marcoPolo.navigate(Destination.Login, null)
    }

	override fun openUrl(context: Context, url: String) {
		// When the parser yields no intent, nothing is redirected; the failure is only logged as
		// an IllegalArgumentException, never thrown to the caller.
		urlParser.createIntentForUrl(context, url)?.let { urlRedirect.handleIntent(it) } ?: Logger.e(
			IllegalArgumentException("Unable to parse url: $url")
		)
	}

    override fun openWishlist() {
        marcoPolo.navigate(Destination.SelectInfo(true), null)
    }

    override fun openValdeNor(feedType: DealType) {
        // A new fragment is built per call for the given feed type.
        mainFragmentSwitcher.navigateTo(ValdeNorFragment.newInstance(feedType))
    }

}
