/*
 * Holds a brand USPs block as received: a title, its cards, an optional view analytics payload and
 * optional m2 data.
 */
package com.evsazo.shop.product.detail.data.brand

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.analytics.m2.network.response.M2Response

data class BrandUspsResponse(
    val title: String,
    val cards: List<BrandUspResponse>,
    val measurements: MeasurementsResponse,
    val m2: M2Response?,
) {
    data class MeasurementsResponse(
        val onView: AdobeAnalyticsPayload?,
    )
}
