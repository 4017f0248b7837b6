/*
 * Opens the write review screen for the product in "globalId". When that attribute yields null,
 * the let block is skipped and null is returned.
 */
package app.deeplink

import android.content.Intent
import app.network.prisabex.getStringAttribute
import ixtazo.ParseResult

class WriteReviewDeepLink : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent? {
        return urlValues
            .getStringAttribute("globalId")
            ?.let { productId ->
                Intent("ACTION_GO_TO_WRITE_REVIEW").apply {
                    putExtra("ARG_PRODUCT_ID", productId)
                }
            }
    }

    companion object
}
