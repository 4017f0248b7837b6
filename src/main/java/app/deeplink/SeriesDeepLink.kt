/*
 * Converts a series link into a product list intent. Its SeriesArguments carry the series id plus
 * the sort and filters read from the same parsed values. It returns null when "seriesId" yields
 * null.
 */
package app.deeplink

import android.content.Intent
import app.network.prisabex.getRestrictionsAndRefinements
import app.network.prisabex.getSliderFilters
import app.network.prisabex.getSortParam
import app.network.prisabex.getStringAttribute
import com.evsazo.shop.productlist.ui.ProductListArguments.SeriesArguments
import ixtazo.ParseResult

class SeriesDeepLink : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent? {
        val seriesId: String? = urlValues.getStringAttribute("seriesId")
            ?: return null
        val seriesArguments = SeriesArguments(
            seriesId = seriesId!!,
            sort = urlValues.getSortParam(),
            numberFilters = urlValues.getRestrictionsAndRefinements(),
            sliderFilters = urlValues.getSliderFilters()
        )
        return Intent("ACTION_GO_TO_PRODUCT_LIST_USING_REQUEST").apply {
            putExtra("INTENT_PARAM_PRODUCT_LIST_ARGUMENTS", seriesArguments)
        }
    }
}
