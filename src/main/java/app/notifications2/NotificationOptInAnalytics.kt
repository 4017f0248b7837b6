/*
 * Sends notification opt-in analytics through the tracker, with page names built from currentPage.
 * currentPage has to be set before any track call. Each call first runs checkPageSet, which either
 * throws or only logs when the page is still empty. In the logging case the event is still sent,
 * with an empty page inside its names.
 */
package app.notifications2

import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import logging.Logger

class NotificationOptInAnalytics(
    private val tracker: AnalyticsTracker,
    private val throwOnMissingPage: Boolean,
) {
    /**
     * Set by the view model's showMessage; the empty default is what checkPageSet treats as
     * missing.
     */
    var currentPage: String = ""

    private fun checkPageSet() {
        val exception = IllegalStateException("Current page name must be set on Init of viewModel")

        if (currentPage.isEmpty()) {
            if (throwOnMissingPage) {
                throw exception
            } else {
                Logger.error(exception)
            }
        }
    }

    /**
     * it is the user's answer to the permission modal: true becomes the accept click and false the
     * decline click.
     */
    fun trackModalDecision(it: Boolean) {
        checkPageSet()
        val navClick =
            if (it) {
                "modal:notifications:accept"
            } else {
                "modal:notifications:decline"
            }
        tracker.trackAction(
            AnalyticsAction(
                AdobeAnalyticsAction("modal:notifications:shown", mapOf("navClick" to navClick)),
            ),
        )
    }

    fun trackModalShown() {
        checkPageSet()
        val screenView =
            ScreenView(AdobeAnalyticsState("modal:notifications:shown", pageParams("modal:notifications:shown")))
        tracker.trackScreen(screenView)
    }

    fun trackOpenSettings() {
        checkPageSet()
        val settingsName = settingsPageName
        val pageName = pageName
        tracker.trackAction(AnalyticsAction(AdobeAnalyticsAction(pageName, mapOf("navClick" to settingsName))))
    }

    fun trackPageShown() {
        checkPageSet()
        val pageName = pageName
        val screenView = ScreenView(AdobeAnalyticsState(pageName, pageParams(pageName)))
        tracker.trackScreen(screenView)
    }

    fun trackOptInToggle(turnOnOptIn: Boolean) {
        checkPageSet()
        val turnedState = if (turnOnOptIn) "on" else "off"
        tracker.trackAction(
            AnalyticsAction(
                AdobeAnalyticsAction(currentPage, mapOf("navClick" to "$currentPage:tooltip:acties:optin:$turnedState")),
            ),
        )
    }

    /**
     * Computed on each read, so a later change to currentPage shows up; "home" gives
     * "bottomsheet:acties:home:settings".
     */
    private val settingsPageName get() = "bottomsheet:acties:PAGE_NAME:settings".replace("PAGE_NAME", currentPage)

    private val pageName get() = "bottomsheet:acties:PAGE_NAME".replace("PAGE_NAME", currentPage)

    companion object
}
