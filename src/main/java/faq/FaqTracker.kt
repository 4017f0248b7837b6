/*
 * Sends one analytics action for each entry click, carrying only Adobe context data.
 */
package faq

import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.adobe.AdobeAnalyticsAction

/**
 * Reports clicks on the customer-service screen's entries.
 */
class FaqTracker(private val tracker: AnalyticsTracker) {

    fun track(item: FaqItem) {
        // Appends the entry's message to "ServiceAndContact:" under navigationClick; a message
        // "Returns" gives "ServiceAndContact:Returns".
        tracker.trackAction(AnalyticsAction(
            adobe = AdobeAnalyticsAction(contextData = mapOf("navigationClick" to "ServiceAndContact:${item.message}"))
        ))
    }
}
