/*
 * Holds one review submission error as a code plus message.
 */
package com.evsazo.shop.reviews.write.data.response

data class SubmitReviewErrorResponse(
    val code: String,
    val message: String
)
