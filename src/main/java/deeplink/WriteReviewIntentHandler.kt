/*
 * Sends an Adobe navigationClick event for intents opened from a write-review email link; any
 * other action, or a null intent, sends nothing.
 */
package deeplink

import android.content.Intent
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.adobe.AdobeAnalyticsAction

class WriteReviewIntentHandler(
    private val tracker: AnalyticsTracker
) {
    fun handleWriteReviewIntent(intent: Intent?) {
        // The safe call makes a null intent compare unequal here.
        if (intent?.action == "ACTION_GO_TO_WRITE_REVIEW_FROM_EMAIL") {
            tracker.track(
                AnalyticsAction(
                    adobe = AdobeAnalyticsAction(
                        contextData = mapOf(
                            "navigationClick" to "review:link:email"
                        )
                    )
                )
            )
        }
    }
}
