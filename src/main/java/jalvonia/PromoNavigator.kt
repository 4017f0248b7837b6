/*
 * Turns promotion events into navigation. Each override builds a NavigationContext carrying the
 * promo code and hands a destination to one of the injected collaborators: marcoPolo for product
 * and category pages, mainFragmentSwitcher for the personal deals fragment, and urlParser with
 * urlRedirect for URLs. No state is kept beyond these collaborators.
 */
package jalvonia

import android.content.Context
import app.navigation4.Destination
import app.navigation4.Navigator
import app.navigation6.NavigationContext
import app.navigation6.addToFragment
import app.navigation6.addToIntent
import app.url.UrlParser
import app.url.UrlRedirect
import app.deals3.DealType
import app.main.MainTabNavigator
import com.evsazo.shop.valdenor.ui.ValdeNorFragment
import promotion.tracking.PromotionsTracker
import referrer2.Referrer

class PromoNavigator(
    private val mainFragmentSwitcher: MainTabNavigator,
    private val marcoPolo: Navigator,
    private val urlRedirect: UrlRedirect,
    private val urlParser: UrlParser,
) : PromotionsTracker {

    override fun trackEvent(productId: String, promoCode: String, referrer: String?) {
        val navigationContext = NavigationContext(
            promoCode = promoCode,
            referrer = referrer?.let { Referrer(null, it, null, null, false) },
        )
        marcoPolo.navigate(Destination.ProductPage(productId), navigationContext)
    }

    override fun openUrl(context: Context, url: String, promoCode: String?) {
        val intent = urlParser.createIntentForUrl(context, url, shouldIgnoreAllowList = false)
        // A null intent from urlParser means the URL is not handled, so nothing happens and no
        // error is raised.
        intent?.apply {
            addToIntent(NavigationContext(promoCode = promoCode))
            putExtra("ARG_IS_DAY_DEAL", true)
            // The redirect runs after the context and extra are attached, so it sees both.
            urlRedirect.handleIntent(intent)
        }
    }

    override fun trackScreen(promoCode: String) {
        val navigationContext = NavigationContext(promoCode = promoCode)
        val fragment = ValdeNorFragment.newInstance(DealType.PersonalDeals)
        mainFragmentSwitcher.navigateTo(fragment.addToFragment(navigationContext))
    }

    override fun trackImpressions(categoryId: String, promoCode: String, filters: List<*>) {
        val navigationContext = NavigationContext(promoCode = promoCode)
        // Non-String entries are dropped, so listOf("a", 3, null) gives ["a"].
        val destination = Destination.Category(categoryId, numberFilters = filters.filterIsInstance<String>())
        marcoPolo.navigate(destination, navigationContext)
    }
}
