/*
 * Holds a compare section as received; the mapper keeps the product order.
 */
package com.evsazo.shop.product.detail.data.compare

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

/**
 * Title and view payload may be null.
 */
data class CompareResponse(
    val title: String?,
    val products: List<CompareProductResponse>,
    val measurements: MeasurementsResponse,
) {
    data class MeasurementsResponse(
        val onView: AdobeAnalyticsPayload?,
    )
}
