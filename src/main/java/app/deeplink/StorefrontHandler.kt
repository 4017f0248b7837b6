/*
 * Opens a storefront natively by its slug when either storefront feature flag is on. Otherwise it
 * passes the original URL for the in-app browser.
 */
package app.deeplink

import android.content.Intent
import app.network.prisabex.getStringAttribute
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import ixtazo.ParseResult

class StorefrontHandler(
    private val featureFlags: FeatureFlags,
) : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent? {
        val intent = Intent("ACTION_GO_TO_STOREFRONT")

        return if (featureFlags.isEnabled(Feature.STOREFRONT_PAGE) || featureFlags.isEnabled(Feature.STOREFRONT_SIMPLE_SHOP)) {
            // With a flag on, a missing slug makes toIntent return null instead of falling back to
            // the browser.
            val slug = urlValues.getStringAttribute("slug") ?: return null
            intent.putExtra("ARG_STOREFRONT_ID", slug)
        } else {
            intent.putExtra(
                "ACTION_GO_TO_INAPP_BROWSER_URL",
                urlValues.originalUrl
            )
        }
    }
}
