/*
 * Checks that PromoNavigator, used as a PromotionsTracker, turns its two tracking calls into
 * navigation. The navigation target is a recording Navigator, the URL parser always returns no
 * intent, and the redirect ignores every intent, so the recorded list is the only outcome. Entries
 * are recorded in call order, and the assertions index them that way.
 */
package jalvonia

import android.content.Context
import android.content.Intent
import app.main.MainTabNavigator
import app.navigation4.Destination
import app.navigation4.Destination2
import app.navigation4.Navigator
import app.navigation6.NavigationContext
import app.url.UrlParser
import app.url.UrlRedirect
import com.evsazo.shop.main.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import promotion.tracking.PromotionsTracker

/** The promotions screen's router (the PromotionsTracker) opens a promoted category and a product with the promotion's code. */
@RunWith(RobolectricTestRunner::class)
class PromoNavigatorTest {
    @Test
    fun categoryAndProductOpenWithThePromoCode() {
        val navigated = mutableListOf<Pair<Destination2, NavigationContext?>>()
        val parser = object : UrlParser {
            override fun createIntentForUrl(context: Context, uriString: String, profileIdForGiftCardHint: String?, abTest: String?,
                isCheckout: Boolean, previousIntent: Intent?, shouldIgnoreAllowList: Boolean): Intent? = null
        }
        val redirect = object : UrlRedirect { override fun handleIntent(intent: Intent) = Unit }
        // The MainActivity is only created, not set up, since the tab navigator just needs an
        // instance.
        val tracker: PromotionsTracker = PromoNavigator(MainTabNavigator(Robolectric.buildActivity(MainActivity::class.java).get()),
            Navigator { destination, context -> navigated += destination to context }, redirect, parser)

        tracker.trackImpressions("7", "PROMO", listOf("price:0-50"))
        tracker.trackEvent("p001", "PROMO", "home")

        // trackImpressions with id "7" opens category 7 with the given number filters, and its
        // navigation context carries the second argument as the promo code.
        assertEquals(Destination.Category("7", numberFilters = listOf("price:0-50")) to "PROMO", navigated[0].first to navigated[0].second?.promoCode)
        // trackEvent with "p001" opens that product page, and its third argument becomes the
        // referrer in the navigation context.
        assertEquals(Destination.ProductPage("p001") to "home", navigated[1].first to navigated[1].second?.referrer?.referrer)
    }
}
