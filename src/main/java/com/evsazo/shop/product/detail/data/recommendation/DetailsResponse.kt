/*
 * Data class holding an item's required id and title plus nullable image, m2 and measurements
 * payloads.
 */
package com.evsazo.shop.product.detail.data.recommendation

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.analytics.m2.network.response.M2Response

data class DetailsResponse(
    val id: String,
    val title: String,
    val image: String?,
    val m2: M2Response?,
    val measurements: AdobeAnalyticsPayload?
)
