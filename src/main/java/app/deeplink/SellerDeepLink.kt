/*
 * Opens seller details for the link's "sellerId", returning null when that attribute yields null.
 */
package app.deeplink

import android.content.Intent
import app.network.prisabex.getStringAttribute
import ixtazo.ParseResult

class SellerDeepLink : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent? {
        val sellerId = urlValues.getStringAttribute("sellerId")
            ?: return null
        return Intent("ACTION_GO_TO_SELLER_DETAIL").apply {
            putExtra("SELLER_ID", sellerId)
            // Offer and product ids are optional, and when they yield null the extras are still
            // put with null values.
            putExtra("OFFER_ID", urlValues.getStringAttribute("offerId"))
            putExtra("PARAM_PRODUCT_ID", urlValues.getStringAttribute("productId"))
        }
    }
}
