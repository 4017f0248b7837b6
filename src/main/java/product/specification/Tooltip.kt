/*
 * Tooltip title and description, with an Adobe analytics action stored as clickMeasurement.
 */
package product.specification

import app.analytics.adobe.AdobeAnalyticsAction

data class Tooltip(
    val clickMeasurement: AdobeAnalyticsAction,
    val description: String,
    val title: String
)
