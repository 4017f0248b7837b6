/*
 * Routes a link by its "slug" value: three fixed slugs open dedicated screens, and any other slug,
 * or none, falls back to a retail action product list. That fallback returns null when
 * "retailActionId" yields null, so the handler as a whole can return null.
 */
package app.deeplink

import android.content.Intent
import app.network.prisabex.getRestrictionsAndRefinements
import app.network.prisabex.getSliderFilters
import app.network.prisabex.getSortParam
import app.network.prisabex.getStringAttribute
import com.evsazo.shop.productlist.ui.ProductListArguments.RetailActionArguments
import ixtazo.ParseResult

class SlugDeepLink : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent? {
        val intent = when {
            // Each branch re-reads the slug through joinedValues and compares it exactly, so
            // "TopDeals" falls through to the retail action path.
            urlValues.values["slug"]?.joinedValues() == "topdeals" -> Intent("ACTION_GO_TO_TOP_DEALS")
            urlValues.values["slug"]?.joinedValues() == "newforyou" -> Intent("ACTION_GO_TO_NEW_FOR_YOU")
            urlValues.values["slug"]?.joinedValues() == "toppicksforyou" -> Intent("ACTION_GO_TO_TOP_PICKS_FOR_YOU")
            else -> createProductListIntent(urlValues)
        }
        return intent
    }

    private fun createProductListIntent(urlValues: ParseResult): Intent? {
        val retailActionId: String? = urlValues.getStringAttribute("retailActionId")
            ?: return null
        val retailActionArguments = RetailActionArguments(
            retailActionId = retailActionId!!,
            sort = urlValues.getSortParam(),
            numberFilters = urlValues.getRestrictionsAndRefinements(),
            sliderFilters = urlValues.getSliderFilters()
        )
        return Intent("ACTION_GO_TO_PRODUCT_LIST_USING_REQUEST").apply {
            putExtra("INTENT_PARAM_PRODUCT_LIST_ARGUMENTS", retailActionArguments)
        }
    }
}
