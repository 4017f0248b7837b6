/*
 * Groups compare items under an optional title with optional view tracking.
 */
package app.compare

import app.analytics.adobe.AdobeAnalyticsAction

data class CompareSection(
    val title: String?,
    val items: List<CompareItem>,
    val viewMeasurement: AdobeAnalyticsAction?
)
