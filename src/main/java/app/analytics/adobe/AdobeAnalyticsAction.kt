/*
 * Holds one analytics action. Setting isAllowedToMerge to false makes the queue send the action
 * immediately.
 */
package app.analytics.adobe

data class AdobeAnalyticsAction(
    val name: String = "",
    val contextData: Map<String, String?> = mapOf(),
    val isAllowedToMerge: Boolean = true,
)
