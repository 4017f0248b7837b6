/*
 * Reports a campaign screen view by merging page-name, page-type and navigation parameters into
 * one map, wrapping it in an AdobeAnalyticsState called "Campaign page" and then a ScreenView, and
 * passing that to the tracker.
 */
package app.campaign4

import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import app.analytics.adobe.pageTypeParams
import app.navigation6.NavigationContext
import app.navigation6.putAnalyticsParams

class CampaignTracker(private val tracker: AnalyticsTracker) {

    fun trackPage(navigationContext: NavigationContext?, campaignTitle: String) {
        // Each putAll overwrites matching keys from the one before, so the page-type entries win
        // over page-name entries on a clash.
        mutableMapOf<String, String>().apply {
            putAll(campaignTitle.pageParams())
            putAll(pageTypeParams("campaign page"))
            putAnalyticsParams(navigationContext)
        }
            .let { AdobeAnalyticsState("Campaign page", it) }
            .let(::ScreenView)
            .run(tracker::track)
    }

    companion object
}
