/*
 * Turns app update status changes into Adobe analytics events for the Account page. Both kinds of
 * available update send one navClick value, INSTALLING sends another, and every other status sends
 * nothing.
 */
package appupdate3

import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.pageParams
import appupdate2.AppUpdateStatus

class AppUpdateAnalytics(private val tracker: AnalyticsTracker) : AppUpdateTracker {

    private fun trackAvailable() {
        val adobeAction = AdobeAnalyticsAction(
            "Account",
            contextData = pageParams("Account") +
                ("navClick" to "account:appupdate:beschikbaar")
        )
        tracker.track(AnalyticsAction(adobe = adobeAction))
    }

    private fun trackInstalled() {
        val adobeAction = AdobeAnalyticsAction(
            "Account",
            contextData = pageParams("Account") +
                ("navClick" to "account:appupdate:geinstalleerd")
        )
        tracker.track(AnalyticsAction(adobe = adobeAction))
    }

    /**
     * Runs for each status the presenter receives, so a status that is emitted twice is tracked
     * twice.
     */
    override fun onUpdateStatus(updateStatus: AppUpdateStatus) {
        when (updateStatus) {
            AppUpdateStatus.FLEX_AVAILABLE, AppUpdateStatus.IMMEDIATE_AVAILABLE -> trackAvailable()
            AppUpdateStatus.INSTALLING -> trackInstalled()
            else -> {
            }
        }
    }
}
