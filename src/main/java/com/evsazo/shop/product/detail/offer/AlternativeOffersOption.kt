/*
 * Describes one alternative offer through required text fields for type, titles, offer type and
 * sort type, plus its own analytics payload.
 */
package com.evsazo.shop.product.detail.offer

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class AlternativeOffersOption(
    val type: String,
    val title: String,
    val subtitle: String,
    val offerType: String,
    val sortType: String,
    val omnitureTracking: AdobeAnalyticsPayload,
)
