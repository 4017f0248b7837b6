/*
 * Builds a product list intent for a search. It packs the search text, context, sort, number and
 * slider filters, and list mode read from the parsed link into one SearchArguments extra.
 */
package app.deeplink

import android.content.Intent
import app.network.prisabex.getRestrictionsAndRefinements
import app.network.prisabex.getSliderFilters
import app.network.prisabex.getSortParam
import app.network.prisabex.getStringAttribute
import app.network.prisabex.isShowList
import com.evsazo.shop.productlist.ui.ProductListArguments.SearchArguments
import ixtazo.ParseResult

class SearchDeepLink : DeepLinkHandler {

    /**
     * Unlike most handlers here, this never returns null. When "searchText" or "searchContext"
     * yields null, the arguments carry nulls and the intent is still built.
     */
    override fun toIntent(urlValues: ParseResult): Intent? {
        val searchString: String? = urlValues.getStringAttribute("searchText")
        val searchCategory: String? = urlValues.getStringAttribute("searchContext")
        val searchArguments = SearchArguments(
            query = searchString,
            context = searchCategory,
            sort = urlValues.getSortParam(),
            numberFilters = urlValues.getRestrictionsAndRefinements(),
            sliderFilters = urlValues.getSliderFilters(),
            showList = urlValues.isShowList()
        )
        return Intent("ACTION_GO_TO_PRODUCT_LIST_USING_REQUEST").apply {
            putExtra("INTENT_PARAM_PRODUCT_LIST_ARGUMENTS", searchArguments)
        }
    }
}
