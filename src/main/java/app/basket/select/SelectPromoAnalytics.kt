/*
 * Builds the analytics events for the Select modal: a screen view, a choice for each toggle and a
 * next-step click. All three events share the page parameters built once from the same page name.
 */
package app.basket.select

import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams

internal class SelectPromoAnalytics(
    private val tracker: AnalyticsTracker,
) {

    fun trackNextStep() {
        val action = AdobeAnalyticsAction(
            name = "navigationClick",
            contextData = analyticsParams + (
                "navigationClick" to "select:modal:cart-below-19.99:next-step"
                )
        )

        tracker.track(AnalyticsAction(action))
    }

    fun trackToggle(selected: Boolean) {
        // The toggle direction picks the value, so trackToggle(true) sends the string ending in
        // toggle-on.
        val value = if (selected) {
            "select:modal:cart-below-19.99:toggle-on"
        } else {
            "select:modal:cart-below-19.99:toggle-off"
        }

        val action = AdobeAnalyticsAction(
            name = "selectChoice",
            contextData = analyticsParams + ("selectChoice" to value)
        )

        tracker.track(AnalyticsAction(action))
    }

    fun trackView() {
        tracker.trackScreen(ScreenView(AdobeAnalyticsState(state = "select:modal:cart-below-19.99", contextData = analyticsParams)))
    }

    private companion object {

        /**
         * Built once in the companion object and reused by every instance and event.
         */
        private val analyticsParams = pageParams("select:modal:cart-below-19.99")
    }
}
