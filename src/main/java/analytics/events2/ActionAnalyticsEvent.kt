/*
 * Wraps one analytics action as an executable Action: each execute call sends the stored action
 * name and context data to the tracker as an Adobe analytics action.
 */
package analytics.events2

import actions.Action
import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker

class ActionAnalyticsEvent(
    private val analyticsTracker: AnalyticsTracker,
    private val action: String,
    private val contextData: Map<String, String>,
) : Action {

    override fun execute() {
        analyticsTracker.trackAction(
            AnalyticsAction(
                adobe = AdobeAnalyticsAction(
                    name = action,
                    contextData = contextData,
                ),
            ),
        )
    }
}
