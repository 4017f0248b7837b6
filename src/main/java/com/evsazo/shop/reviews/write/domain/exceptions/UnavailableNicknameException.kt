package com.evsazo.shop.reviews.write.domain.exceptions

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

/**
 * This exception will be thrown when the requested nickname is already taken
 */
data class UnavailableNicknameException(
    val errorMessage: String,
    val omnitureTracking: AdobeAnalyticsPayload?
) : Exception("Nickname is already taken: $errorMessage")
