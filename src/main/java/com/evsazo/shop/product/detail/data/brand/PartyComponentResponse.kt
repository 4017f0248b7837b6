/*
 * Holds a party component as received; every field may be null, and landingPageUrl defaults to
 * null when omitted.
 */
package com.evsazo.shop.product.detail.data.brand

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.analytics.m2.network.response.M2Response

data class PartyComponentResponse(
    val id: String?,
    val label: String?,
    val omnitureTracking: AdobeAnalyticsPayload?,
    val landingPageUrl: String? = null,
    val m2: M2Response?,
)
