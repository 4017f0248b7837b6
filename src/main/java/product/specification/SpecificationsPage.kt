/*
 * Holds a page's titled sections and documents, plus an Adobe analytics state stored as
 * viewMeasurement.
 */
package product.specification

import app.analytics.adobe.AdobeAnalyticsState

data class SpecificationsPage(
    val sections: List<Section>,
    val title: String,
    val viewMeasurement: AdobeAnalyticsState,
    val documents: List<Document>
)
