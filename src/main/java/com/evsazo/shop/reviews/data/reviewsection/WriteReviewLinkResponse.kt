/*
 * Wraps a single required label string for the write-review link.
 */
package com.evsazo.shop.reviews.data.reviewsection

data class WriteReviewLinkResponse(
    val label: String,
)
