/*
 * Holds a title and subtitle for one toggle state, and its analytics payload may be null.
 */
package com.evsazo.shop.product.detail.data.select

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class SelectToggleStateBlock(
    val title: String,
    val subtitle: String,
    val omnitureTracking: AdobeAnalyticsPayload?,
)
