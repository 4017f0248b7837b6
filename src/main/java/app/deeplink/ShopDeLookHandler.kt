/*
 * Opens the shop-the-look screen and passes the first category value and the first lookId value
 * from the link.
 */
package app.deeplink

import android.content.Intent
import ixtazo.ParseResult

class ShopDeLookHandler : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent {
        val categoryId = urlValues.values["category"]?.values?.firstOrNull()
        val lookId = urlValues.values["lookId"]?.values?.firstOrNull()

        return Intent("ACTION_GO_TO_SHOP_DE_LOOK").apply {
            // Extras are added only when present, so the receiver sees absent keys instead of null
            // values.
            if (categoryId != null) {
                putExtra("CategoryId", categoryId)
            }
            if (lookId != null) {
                putExtra("LookId", lookId)
            }
        }
    }

    companion object {
    }
}
