/*
 * Maps the link's "globalId" attribute to an intent that opens that product family, and returns
 * null when the attribute yields null.
 */
package app.deeplink

import android.content.Intent
import app.network.prisabex.getStringAttribute
import ixtazo.ParseResult

class ProductFamilyDeepLink : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent? {
        val productFamilyGlobalId = urlValues.getStringAttribute("globalId") ?: return null
        return Intent("ACTION_GO_TO_PRODUCT_FAMILY").apply {
            putExtra("ARG_FAMILY_ID", productFamilyGlobalId)
        }
    }
}
