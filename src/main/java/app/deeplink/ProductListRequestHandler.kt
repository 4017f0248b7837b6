/*
 * Packs the link's sort, numeric filter and slider filter values into TopListPage arguments. It
 * sends them on the product list action, under the same extra key as the other product list
 * handlers in this package.
 */
package app.deeplink

import android.content.Intent
import app.network.prisabex.getRestrictionsAndRefinements
import app.network.prisabex.getSliderFilters
import app.network.prisabex.getSortParam
import com.evsazo.shop.productlist.ui.ProductListArguments
import ixtazo.ParseResult

class ProductListRequestHandler : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent {
        val topListPage = ProductListArguments.TopListPage(
            urlValues.getSortParam(),
            urlValues.getRestrictionsAndRefinements(),
            urlValues.getSliderFilters()
        )

        return Intent("ACTION_GO_TO_PRODUCT_LIST_USING_REQUEST").apply {
            putExtra("INTENT_PARAM_PRODUCT_LIST_ARGUMENTS", topListPage)
        }
    }
}
