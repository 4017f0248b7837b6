/*
 * Holds the top-level specifications payload: titled sections of rows, an analytics payload for
 * viewing, and optional manuals.
 */
package com.evsazo.shop.product.specifications.data.response

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class SpecificationsResponse(
    val sections: List<SectionResponse>,
    val title: String,
    val viewMeasurement: AdobeAnalyticsPayload,
    val manuals: List<ProductManualResponse>?
)
