/*
 * Holds a size guide's title, its measuring table and an optional analytics payload.
 */
package com.evsazo.shop.product.detail.data.feature

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class SizeGuideResponse(
    val title: String,
    val measuringTable: MeasuringTableResponse,
    val omnitureTracking: AdobeAnalyticsPayload?
)
