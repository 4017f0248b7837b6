package com.evsazo.shop.reviews.write.domain.exceptions

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

/**
 * This exception will be thrown when submitting a review fails
 */
data class SubmitReviewException(
    val errorMessage: String,
    val omnitureTracking: AdobeAnalyticsPayload?
) : Exception("An error occured when submitting review: $errorMessage")
