/*
 * Turns home-feed actions into navigation. Most calls map to a Destination passed to the
 * Navigator. The promotions and ValdeNor screens are fragments handed to the tab navigator, and
 * links become intents that UrlParser builds and UrlRedirect handles. Referrer text and promo
 * codes travel in a NavigationContext. For intents, they are merged into any context the intent
 * already carries, so existing values are kept.
 */
package navigation.routing

import android.content.Context
import android.content.Intent
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.valdenor.ui.ValdeNorFragment
import com.evsazo.shop.promotions.ui.PromotionsFragment
import app.deals3.DealType
import app.home2.HomeTracker
import app.main.MainTabNavigator
import app.navigation4.Destination
import app.navigation4.Navigator
import app.navigation6.NavigationContext
import app.navigation6.addToFragment
import app.navigation6.addToIntent
import app.navigation6.fromIntent
import app.url.UrlParser
import app.url.UrlRedirect
import referrer2.Referrer

class FeatureNavigator(
    private val mainFragmentSwitcher: MainTabNavigator,
    private val marcoPolo: Navigator,
    private val urlRedirect: UrlRedirect,
    private val urlParser: UrlParser,
    private val featureFlags: FeatureFlags
) : HomeTracker {

    /**
     * A null referrer yields a context with no referrer, so the target receives only the promo
     * code.
     */
    override fun openProductDetails(productId: String, referrer: String?, promoCode: String?) {
        marcoPolo.navigate(Destination.ProductPage(productId), NavigationContext(referrer = referrerOf(referrer), promoCode = promoCode))
    }

    override fun openShopDeLook(promoCode: String?) {
        marcoPolo.navigate(Destination.ShopDeLook(), NavigationContext(promoCode = promoCode))
    }

    /**
     * The context is attached to the fragment itself rather than passed to the navigator, and
     * feedType goes to the fragment's factory.
     */
    override fun openValdeNor(feedType: DealType, isPersonalized: Boolean, promoCode: String) {
        mainFragmentSwitcher.navigateTo(ValdeNorFragment.newInstance(feedType).addToFragment(NavigationContext(promoCode = promoCode)))
    }

    override fun startGame(context: Context) {
        // When the flag is off the call does nothing; when it is on, the game opens with no
        // context.
        if (featureFlags.isEnabled(Feature.INTERACTIVE_PACKAGE_COLLECTOR)) {
            marcoPolo.navigate(Destination.Game, null)
        }
    }

    override fun openSearch(referrer: String?) {
        marcoPolo.navigate(Destination.Search, NavigationContext(referrer = referrerOf(referrer)))
    }

    override fun openBarcodeScanner() {
        marcoPolo.navigate(Destination.BarcodeScanner, null)
    }

    override fun openOrders(referrer: String?) {
        marcoPolo.navigate(Destination.Orders, NavigationContext(referrer = referrerOf(referrer)))
    }

    override fun openPromotions(referrer: String?, promoCode: String) {
        mainFragmentSwitcher.navigateTo(PromotionsFragment().addToFragment(NavigationContext(referrer = referrerOf(referrer), promoCode = promoCode)))
    }

    override fun openLink(context: Context, url: String, referrer: String?, promoCode: String?) {
        // If the URL cannot become an intent, the method returns without navigating or reporting
        // anything.
        val intent = urlParser.createIntentForUrl(context, url, shouldIgnoreAllowList = false) ?: return
        // Tracking must be merged before handleIntent, which receives the finished intent.
        intent.addTracking(promoCode, referrer)
        urlRedirect.handleIntent(intent)
    }

    override fun openPlayStore() {
        marcoPolo.navigate(Destination.PlayStore, null)
    }

    override fun openBrand(context: Context, brandId: String, promoCode: String?, referrer: String?, url: String?) {
        // Uses the brand page via Destination.Party when the flag is off or the url is null or
        // empty. It also uses it when toIntent returns null.
        if (featureFlags.isEnabled(Feature.HOME_BRANDS_CAROUSEL_SIS_ROUTING) && !url.isNullOrEmpty()) {
            // A null intent from createIntentForUrl falls through the elvis to the brand page,
            // with the same context that the else branch builds.
            urlParser.createIntentForUrl(context, url, shouldIgnoreAllowList = false)?.let {
                it.addTracking(promoCode, referrer)
                it.putExtra("ACTION_GO_TO_BRAND_PAGE", true)
                urlRedirect.handleIntent(it)
            } ?: marcoPolo.navigate(Destination.Party(brandId), NavigationContext(referrer = referrerOf(referrer), promoCode = promoCode))
        } else {
            marcoPolo.navigate(Destination.Party(brandId), NavigationContext(referrer = referrerOf(referrer), promoCode = promoCode))
        }
    }

    override fun openLogin(referrer: String?) {
        marcoPolo.navigate(Destination.Login, NavigationContext(referrer = referrerOf(referrer)))
    }

    override fun openWebsite(context: Context, url: String, referrer: String?, promoCode: String) {
        val intent = urlParser.createIntentForUrl(context, url, shouldIgnoreAllowList = false) ?: return
        intent.addTracking(promoCode, referrer)
        // Unlike openLink, this intent also carries ARG_IS_DAY_DEAL set to true; promoCode is
        // non-null here, so a context that lacks a code always gets this one.
        intent.putExtra("ARG_IS_DAY_DEAL", true)
        urlRedirect.handleIntent(intent)
    }

    companion object {

        // The home feed gives its referrer as text: a referrer without link or code.
        private fun referrerOf(referrer: String?) = referrer?.let { Referrer(null, it, null, null, false) }

        // Values already present on the intent win; only missing ones are filled in.
        private fun Intent.addTracking(promoCode: String?, referrer: String?) {
            // Reads the context the intent already has, or starts from an empty one, and writes
            // the merged result back onto the intent.
            addToIntent((fromIntent() ?: NavigationContext()).mergeTracking(promoCode, referrer))
        }

        /**
         * Fills only null fields. Example: a context with promoCode "A" and no referrer, given "B"
         * and "home", keeps "A" and gains a referrer built from "home"; if the referrer argument
         * is also null, the referrer stays null.
         */
        fun NavigationContext.mergeTracking(promoCode: String?, referrer: String?): NavigationContext {
            return copy(promoCode = this.promoCode ?: promoCode, referrer = this.referrer ?: referrerOf(referrer))
        }
    }
}
