package app.deeplink

import android.content.Intent
import app.network.prisabex.getStringAttribute
import ixtazo.ParseResult

/**
 * Specialized deeplink handler for review mails.
 * If there is a global product id, a valid rating and the review start mode, goes directly to the write review
 * screen for that product; otherwise it opens the product itself.
 */
class ReviewEmailDeepLink : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent? {
        val globalId = urlValues.getStringAttribute("globalId") ?: return null
        // A rating that does not parse as a float counts as absent, so the product page opens
        // instead.
        val reviewRating = urlValues.getStringAttribute("rating")?.toFloatOrNull()
        val mode = urlValues.getStringAttribute("mode")

        // Both a rating and the exact mode "reviewStart" are needed; either one alone opens the
        // product.
        return if (reviewRating != null && mode == "reviewStart") {
            Intent("ACTION_GO_TO_WRITE_REVIEW_FROM_EMAIL").apply {
                putExtra("ARG_PRODUCT_ID", globalId)
                putExtra("ARG_WRITE_REVIEW_RATING", reviewRating)
            }
        } else {
            Intent("ACTION_GO_TO_PRODUCT").apply {
                putExtra("ARG_PRODUCT_ID", globalId)
            }
        }
    }
}
