/*
 * Opens the brand page for a link and passes its brandId attribute as an extra, which may be null
 * when the attribute is absent.
 */
package app.deeplink

import android.content.Intent
import app.network.prisabex.getStringAttribute
import ixtazo.ParseResult

class BrandPageHandler : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent {
        val brandId = urlValues.getStringAttribute("brandId")
        val intent = Intent("ACTION_GO_TO_BRAND_PAGE")
        intent.putExtra("brandId", brandId)

        return intent
    }
}
