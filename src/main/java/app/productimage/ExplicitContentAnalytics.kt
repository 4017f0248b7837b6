/*
 * Sends analytics for the explicit-content dialog through the injected tracker. It records a
 * navigation-click action when the switch is toggled and a screen view when the limit is reached,
 * and both share page parameters built once from the dialog page name.
 */
package app.productimage

import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView

class ExplicitContentAnalytics constructor(
    private val tracker: AnalyticsTracker
) {

    fun trackSwitchChanged(enabled: Boolean) {
        val switchState = if (enabled) "on" else "off"
        // For example, enabled = true gives "modal:explicit-content:switch-on", which is added to
        // the shared page parameters under the navigationClick key.
        val action = "$DIALOG_PAGE_NAME:switch-$switchState"
        tracker.track(
            action = AnalyticsAction(
                AdobeAnalyticsAction(
                    name = NAVIGATION_CLICK_EVENT,
                    contextData = screenParams + (NAVIGATION_CLICK_KEY to action)
                )
            )
        )
    }

    fun trackLimitReached() {
        tracker.trackScreen(
            screenView = ScreenView(
                AdobeAnalyticsState(
                    state = DIALOG_PAGE_NAME,
                    contextData = screenParams
                )
            )
        )
    }

    companion object {
        private const val DIALOG_PAGE_NAME = "modal:explicit-content"
        private const val NAVIGATION_CLICK_EVENT = "navigationClick"
        private const val NAVIGATION_CLICK_KEY = "navigationClick"

        /**
         * Computed once and reused, so every event carries the same page context.
         */
        private val screenParams = pageParams(DIALOG_PAGE_NAME)
    }
}
