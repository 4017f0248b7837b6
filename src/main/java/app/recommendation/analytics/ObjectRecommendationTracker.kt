/*
 * Sends two recommendation analytics actions: a click carrying the item's position and type in one
 * navigation context value, and an object-to-object event with no context data.
 */
package app.recommendation.analytics

import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.adobe.AdobeAnalyticsAction

class ObjectRecommendationTracker(private val analyticsTracker: AnalyticsTracker) {

    fun trackRecommendationClick(index: Int, type: String) {
        // For index 2 and type 'book' the value is 'objectrecommendation:2:book'.
        val analyticAction = AdobeAnalyticsAction(
            name = "objectToObjectClick",
            contextData = mapOf("navigationClick" to "objectrecommendation:${index}:$type"),
        )
        analyticsTracker.track(AnalyticsAction(adobe = analyticAction))
    }

    fun trackObjectToObject() {
        val analyticAction = AdobeAnalyticsAction(
            name = "eventObjectToObject",
        )
        analyticsTracker.track(AnalyticsAction(adobe = analyticAction))
    }
}
