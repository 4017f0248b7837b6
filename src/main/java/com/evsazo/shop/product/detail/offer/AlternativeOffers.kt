/*
 * Holds an optional title, an Adobe Analytics payload and an optional list of alternative offer
 * options.
 */
package com.evsazo.shop.product.detail.offer

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class AlternativeOffers(
    val title: String?,
    val omnitureTracking: AdobeAnalyticsPayload,
    val options: List<AlternativeOffersOption>?,
)
