/*
 * Holds the review submission reply: optional errors and optional analytics payload.
 */
package com.evsazo.shop.reviews.write.data.response

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class SubmitReviewResponse(
    val errors: List<SubmitReviewErrorResponse>?,
    val omnitureTracking: AdobeAnalyticsPayload?
)
