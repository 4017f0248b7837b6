/*
 * Builds a brand campaign Intent that carries the brandId and campaignId attributes, with
 * campaignId stored under the campaignName key. When the brand activation screen feature is
 * disabled, the original URL is added as an in-app browser extra as well.
 */
package app.deeplink

import android.content.Intent
import app.network.prisabex.getStringAttribute
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import ixtazo.ParseResult

class BrandCampaignHandler(
    private val featureFlags: FeatureFlags
) : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent {
        val brandId = urlValues.getStringAttribute("brandId")
        val campaignId = urlValues.getStringAttribute("campaignId")
        val intent = Intent("ACTION_GO_TO_BRAND_CAMPAIGN")
        intent.putExtra("brandId", brandId)
        intent.putExtra("campaignName", campaignId)

        if (!featureFlags.isEnabled(Feature.BRAND_ACTIVATION_SCREEN)) {
            intent.putExtra("ACTION_GO_TO_INAPP_BROWSER_URL", urlValues.originalUrl)
        }
        return intent
    }
}
