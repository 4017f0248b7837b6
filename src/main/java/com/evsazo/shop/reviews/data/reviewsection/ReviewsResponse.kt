/*
 * Carries a review section: a title, an average rating and a list of reviews, plus an optional
 * summary, more-reviews label and write-review link.
 */
package com.evsazo.shop.reviews.data.reviewsection

data class ReviewsResponse(
    val title: String,
    val showMoreReviewsLabel: String?,
    val averageRating: RatingResponse,
    val reviews: List<ReviewResponse>,
    val summary: ReviewsSummaryResponse?,
    val writeReviewLink: WriteReviewLinkResponse?,
)
