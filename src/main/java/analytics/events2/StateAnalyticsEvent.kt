/*
 * Wraps one screen state as an executable Action: each execute call reports the stored state name
 * and context data to the tracker as an Adobe screen view.
 */
package analytics.events2

import actions.Action
import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView

class StateAnalyticsEvent(
    private val analyticsTracker: AnalyticsTracker,
    private val state: String,
    private val contextData: Map<String, String>,
) : Action {

    override fun execute() {
        analyticsTracker.trackScreenView(
            ScreenView(
                adobe = AdobeAnalyticsState(
                    state = state,
                    contextData = contextData,
                ),
            ),
        )
    }
}
