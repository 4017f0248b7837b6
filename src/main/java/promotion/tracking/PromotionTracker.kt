/*
 * Sends one screen-view event for the promotion page to the analytics tracker, carrying fixed page
 * parameters plus any navigation tracking data.
 */
package promotion.tracking

import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import app.analytics.adobe.pageTypeParams
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.navigation6.NavigationContext
import app.navigation6.putAnalyticsParams

class PromotionTracker(
    private val tracker: AnalyticsTracker
) {

    /**
     * A null context is passed straight to putAnalyticsParams, which runs last, after the fixed
     * page and page-type entries.
     */
    fun trackPromotionPage(context: NavigationContext?) {
        val params = buildMap {
            putAll(pageParams("Promotion page"))
            putAll(pageTypeParams("promotion page"))
            putAnalyticsParams(context)
        }
        tracker.track(ScreenView(AdobeAnalyticsState("Promotion page", params)))
    }

    companion object
}
