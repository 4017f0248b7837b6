/*
 * Holds a screen state name and the context data that queued actions may merge into.
 */
package app.analytics.adobe

data class AdobeAnalyticsState(
    val state: String,
    val contextData: Map<String, String?> = mapOf(),
)
