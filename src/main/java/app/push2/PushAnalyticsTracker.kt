/*
 * Reports push-related user actions through the injected AnalyticsTracker, building one
 * AnalyticsAction per call and keeping no state between calls. The two parameterless methods send
 * fixed Firebase events, while trackOptIn sends an Adobe action.
 */
package app.push2

import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.adobe.AdobeAnalyticsAction
import analytics.events.DefaultFirebaseEvent
import analytics.events.EventName
import app.inbox.InboxCategory

class PushAnalyticsTracker(private val analytics: AnalyticsTracker) {

    fun trackPushDismissed() {
        analytics.track(AnalyticsAction(firebase = DefaultFirebaseEvent(EventName.AccountPushPermission)))
    }

    fun trackPushOpened() {
        analytics.track(AnalyticsAction(firebase = DefaultFirebaseEvent(EventName.AccountPushSettings)))
    }

    /**
     * The navigationClick value joins the category title and the toggle state, so enabling a
     * category titled News yields "OptIn:News:on" and disabling it yields "OptIn:News:off".
     */
    fun trackOptIn(optIn: InboxCategory, value: Boolean) {
        val title = optIn.title
        val status = if (value) "on" else "off"
        analytics.track(
            AnalyticsAction(
                adobe = AdobeAnalyticsAction(
                    name = "PushSettings",
                    contextData = mapOf(
                        "navigationClick" to "OptIn:$title:$status",
                    ),
                ),
            ),
        )
    }
}
