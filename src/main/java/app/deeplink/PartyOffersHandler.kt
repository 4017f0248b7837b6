/*
 * Builds product list arguments for a party from its partyId plus the sort, numeric filter and
 * slider filter values parsed from the link. It wraps them in a product list Intent. A missing
 * partyId makes toIntent return null.
 */
package app.deeplink

import android.content.Intent
import app.network.prisabex.getRestrictionsAndRefinements
import app.network.prisabex.getSliderFilters
import app.network.prisabex.getSortParam
import app.network.prisabex.getStringAttribute
import com.evsazo.shop.productlist.ui.ProductListArguments
import ixtazo.ParseResult

class PartyOffersHandler : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent? = urlValues.getStringAttribute("partyId")?.let { partyId ->
        val partyArguments = ProductListArguments.PartyArguments(
            partyId = partyId,
            sort = urlValues.getSortParam(),
            numberFilters = urlValues.getRestrictionsAndRefinements(),
            sliderFilters = urlValues.getSliderFilters()
        )

        Intent("ACTION_GO_TO_PRODUCT_LIST_USING_REQUEST").apply {
            putExtra("INTENT_PARAM_PRODUCT_LIST_ARGUMENTS", partyArguments)
        }
    }
}
