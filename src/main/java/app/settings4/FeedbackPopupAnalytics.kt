/*
 * Implements SearchLoadingCallbacks as two popup clicks. A start of loading is tracked as the
 * app-issues choice and a finish as the order-question choice. Both add the click to the page
 * params of the feedback popup and send them under that same page name.
 */
package app.settings4

import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.pageParams

class FeedbackPopupAnalytics(
    private val tracker: AnalyticsTracker
) : SearchLoadingCallbacks {

    override fun onLoadingStarted() {
        trackPopupClick("popup:feedback:app-support:app:issues")
    }

    override fun onLoadingFinished() {
        trackPopupClick("popup:feedback:app-question:about:order")
    }

    private fun trackPopupClick(navigationClick: String) {
        val pageParams = pageParams("popup:feedback:app")
        // The click entry joins the page params in one map sent with the action.
        val params = pageParams + ("navigationClick" to navigationClick)
        val action = AnalyticsAction(AdobeAnalyticsAction("popup:feedback:app", params))
        tracker.track(action)
    }

    companion object
}
