/*
 * Opens a product list from link values alone, with no id involved. The sort order, numeric
 * filters, slider filters and the isShowList flag are read into ListArguments and passed as one
 * extra on the product list action.
 */
package app.deeplink

import android.content.Intent
import app.network.prisabex.getRestrictionsAndRefinements
import app.network.prisabex.getSliderFilters
import app.network.prisabex.getSortParam
import app.network.prisabex.isShowList
import com.evsazo.shop.productlist.ui.ProductListArguments
import ixtazo.ParseResult

class ProductListHandler : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent {
        val listArguments = ProductListArguments.ListArguments(
            sort = urlValues.getSortParam(),
            numberFilters = urlValues.getRestrictionsAndRefinements(),
            sliderFilters = urlValues.getSliderFilters(),
            showList = urlValues.isShowList()
        )

        return Intent("ACTION_GO_TO_PRODUCT_LIST_USING_REQUEST").apply {
            putExtra("INTENT_PARAM_PRODUCT_LIST_ARGUMENTS", listArguments)
        }
    }
}
