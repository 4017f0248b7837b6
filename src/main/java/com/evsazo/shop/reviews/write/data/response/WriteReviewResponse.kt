/*
 * Wraps the list of steps returned for writing a review.
 */
package com.evsazo.shop.reviews.write.data.response

data class WriteReviewResponse(
    val steps: List<StepResponse>
)
