/*
 * Sends product specification analytics actions. Each action is built by adding its own keys to
 * the caller's context data before tracking.
 */
package app.search.analytics

import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.adobe.AdobeAnalyticsAction

class SearchProductSpecTracker(private val analytics: AnalyticsTracker) {
    /**
     * The document type is stored under 'specifications', replacing any value the caller passed
     * for that key.
     */
    fun trackSpecificationClick(contextData: Map<String, String?>, documentType: String) {
        val data = contextData.plus("specifications" to documentType)
        analytics.track(AnalyticsAction(adobe = AdobeAnalyticsAction(name = "pdpComponentClick", contextData = data)))
    }

    private fun trackValueInSearch(isSuccess: Boolean): String = if (isSuccess) {
        "eventSearchProductSpecSuccess"
    } else {
        "eventSearchProductSpecFailed"
    }

    /**
     * The event name depends on success and is also added as a context key with value '1', so a
     * failed search adds eventSearchProductSpecFailed=1 beside the query.
     */
    fun trackSearchTerm(contextData: Map<String, String?>, isSuccess: Boolean, query: String) {
        val eventName = trackValueInSearch(isSuccess)
        val data = contextData.plus("searchTermProductSpec" to query).plus(eventName to "1")
        analytics.track(AnalyticsAction(adobe = AdobeAnalyticsAction(name = eventName, contextData = data)))
    }

    fun trackSearchStart(contextData: Map<String, String?>) {
        val data = contextData.plus("eventSearchProductSpecStart" to "1")
        analytics.track(AnalyticsAction(adobe = AdobeAnalyticsAction(name = "eventSearchProductSpecStart", contextData = data)))
    }

}
