/*
 * Reports a score and level to analytics as a PostScoreEvent.
 */
package game

import analytics.events.DefaultFirebaseEvent
import analytics.events.EventName
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker

class ScoreAnalytics(private val analytics: AnalyticsTracker) {

    companion object

    /**
     * Only the Firebase form of the action is filled in. Its parameter map carries the score and
     * level under those key names.
     */
    fun trackScore(score: Int, level: Int) {
        analytics.track(
            AnalyticsAction(
                firebase = DefaultFirebaseEvent(
                    EventName.PostScoreEvent, mapOf(
                        "score" to score,
                        "level" to level
                    )
                )
            )
        )
    }
}
