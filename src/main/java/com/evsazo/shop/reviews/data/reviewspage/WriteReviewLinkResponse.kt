/*
 * Wraps a single url string returned for writing a review.
 */
package com.evsazo.shop.reviews.data.reviewspage

data class WriteReviewLinkResponse(
    val url: String,
)
