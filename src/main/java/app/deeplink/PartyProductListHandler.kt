/*
 * Opens a party's product list with sort and filter values taken from the link, and returns null
 * when no partyId attribute is present.
 */
package app.deeplink

import android.content.Intent
import app.network.prisabex.getRestrictionsAndRefinements
import app.network.prisabex.getSliderFilters
import app.network.prisabex.getSortParam
import app.network.prisabex.getStringAttribute
import com.evsazo.shop.productlist.ui.ProductListArguments
import ixtazo.ParseResult

class PartyProductListHandler : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent? {
        return urlValues.getStringAttribute("partyId")?.let { partyId ->
            val partyArguments = ProductListArguments.PartyArguments(
                partyId = partyId,
                sort = urlValues.getSortParam(),
                numberFilters = urlValues.getRestrictionsAndRefinements(),
                sliderFilters = urlValues.getSliderFilters()
            )

            // Because let is inline, this return exits toIntent directly with the Intent rather
            // than only leaving the lambda.
            return Intent("ACTION_GO_TO_PRODUCT_LIST_USING_REQUEST").apply {
                putExtra("INTENT_PARAM_PRODUCT_LIST_ARGUMENTS", partyArguments)
            }
        }
    }
}
