/*
 * Delegates checkout links to IntentRouter with the original URL. purchaseCompleted is set only
 * when the subType attribute is exactly 'paid', so a missing subType counts as not completed.
 */
package app.deeplink

import android.content.Intent
import app.navigation.IntentRouter
import app.network.prisabex.getStringAttribute
import ixtazo.ParseResult

class CheckoutHandler : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent =
        IntentRouter.createIntent(
            urlValues.originalUrl, "CheckoutTypeParser", true,
            purchaseCompleted = urlValues.getStringAttribute("subType") == "paid"
        )
}
