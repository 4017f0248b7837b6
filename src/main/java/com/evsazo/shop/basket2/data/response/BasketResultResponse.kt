/*
 * Wraps one basket result: the basket, an analytics payload, error messages and sticky messages,
 * any of which may be null.
 */
package com.evsazo.shop.basket2.data.response

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class BasketResultResponse(
    val basket: BasketResponse?,
    val omnitureTracking: AdobeAnalyticsPayload?,
    val errorMessages: List<BasketErrorMessageResponse>?,
    val stickyMessages: List<BasketMessageResponse>?
)
