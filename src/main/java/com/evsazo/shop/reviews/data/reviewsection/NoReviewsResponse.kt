/*
 * Holds text for a review section with no reviews; only title is required, the rest default to
 * null.
 */
package com.evsazo.shop.reviews.data.reviewsection

data class NoReviewsResponse(val description: String? = null, val title: String, val writeReviewLink: WriteReviewLinkResponse? = null)
