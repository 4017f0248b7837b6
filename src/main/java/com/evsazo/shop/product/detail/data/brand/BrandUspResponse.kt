/*
 * Carries one brand USP card as received, with its texts, an optional image URL, optional m2 data
 * and a click analytics payload.
 */
package com.evsazo.shop.product.detail.data.brand

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.analytics.m2.network.response.M2Response

data class BrandUspResponse(
    val title: String,
    val subtitle: String,
    val imageUrl: String?,
    val measurements: MeasurementsResponse,
    val m2: M2Response?,
) {
    data class MeasurementsResponse(
        val onClick: AdobeAnalyticsPayload?,
    )
}
