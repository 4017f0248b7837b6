/*
 * Sends one screen-view event for a loaded look: the campaign name combines look id and author,
 * the page type follows the layout's orientation, and the promo code, even when null, goes into
 * the context data.
 */
package veldenor

import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import app.analytics.adobe.pageTypeParams
import look.LookDetails
import look.LookLayout

class LookAnalyticsTracker(private val analyticsTracker: AnalyticsTracker) {

    fun trackPromo(details: LookDetails, promoCode: String?) {
        val id = details.lookId
        // Without an author the fallback is used, so a look with id 42 gets the campaign name
        // "sdl:42:shop.example".
        val authorName = details.author?.name ?: "shop.example"
        val campaignId = details.layout.orientation.analyticsName
        val campaignName = "sdl:$id:$authorName"
        // A later put replaces an earlier equal key, so the page type entries and promoCode take
        // precedence over the campaign entries.
        val pageParams = buildMap {
            putAll(campaignName.pageParams())
            putAll(pageTypeParams(campaignId))
            put("promoCode", promoCode)
        }

        val state = AdobeAnalyticsState(
            state = campaignName,
            contextData = pageParams,
        )

        analyticsTracker.track(ScreenView(state))
    }
}

// A missing orientation is tracked as portrait.
private val LookLayout.Orientation?.analyticsName: String
    get() = when (this) {
        LookLayout.Orientation.LANDSCAPE -> "shop-de-look:look-landscape"
        else -> "shop-de-look:look-portrait"
    }
