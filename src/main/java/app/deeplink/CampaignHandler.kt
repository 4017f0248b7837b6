/*
 * Builds the campaign Intent either with native arguments or with an in-app browser URL, depending
 * on the campaign page feature flag.
 */
package app.deeplink

import android.content.Intent
import app.campaign4.CampaignArguments
import app.network.prisabex.getStringAttribute
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import ixtazo.ParseResult

class CampaignHandler constructor(
    private val featureFlags: FeatureFlags,
) : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent? {
        val intent = Intent("ACTION_GO_TO_CAMPAIGN")

        return if (featureFlags.isEnabled(Feature.CAMPAIGN_PAGE)) {
            // A missing or non-numeric campaignId such as '12a' makes toIntent return null; absent
            // shelfId values become an empty list.
            val campaignId = urlValues.getStringAttribute("campaignId")?.toIntOrNull() ?: return null
            intent.putExtra(
                "ARG_CAMPAIGN_DETAILS",
                CampaignArguments(
                    campaignId = campaignId,
                    shelfIds = urlValues.values["shelfId"]?.values.orEmpty()
                )
            )
        } else {
            // putExtra returns the same Intent, so this branch yields the intent itself.
            intent.putExtra("ACTION_GO_TO_INAPP_BROWSER_URL", urlValues.originalUrl)
        }
    }
}
