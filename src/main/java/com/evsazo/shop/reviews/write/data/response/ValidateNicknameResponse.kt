/*
 * Holds a nickname availability check result, an optional reason, and analytics payload.
 */
package com.evsazo.shop.reviews.write.data.response

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class ValidateNicknameResponse(
    val isAvailable: Boolean,
    val reason: String?,
    val omnitureTracking: AdobeAnalyticsPayload?
)
