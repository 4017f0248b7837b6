/*
 * Builds the price overview intent for the product named by "globalId", returning null when that
 * attribute yields null. The sort and filter attributes pass through two private lookups, and
 * their null results are still put as extras.
 */
package app.deeplink

import android.content.Intent
import app.network.prisabex.getStringAttribute
import ixtazo.ParseResult

class PriceOverviewDeepLink : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent? {
        val productId = urlValues.getStringAttribute("globalId") ?: return null

        return Intent("ACTION_OPEN_PRICE_OVERVIEW").apply {
            putExtra("ARG_PRICE_OVERVIEW_PRODUCT_ID", productId)
            putExtra("ARG_PRICE_OVERVIEW_SORT", toSortArgument(urlValues.getStringAttribute("sort")))
            putExtra("ARG_PRICE_OVERVIEW_TAB", toTabArgument(urlValues.getStringAttribute("filter")))
        }
    }

    /**
     * The match is exact and case-sensitive, so "Price" or "PRICE" yields null just like an absent
     * value.
     */
    private fun toSortArgument(sort: String?): String? = when (sort) {
        "price" -> "PRICE"
        "deliverytime" -> "DELIVERY_TIME"
        else -> null
    }

    private fun toTabArgument(tab: String?): String? = when (tab) {
        "new" -> "ARG_PRICE_OVERVIEW_TAB_NEW"
        "2ndhand" -> "ARG_PRICE_OVERVIEW_TAB_2ND_HAND"
        else -> null
    }
}
