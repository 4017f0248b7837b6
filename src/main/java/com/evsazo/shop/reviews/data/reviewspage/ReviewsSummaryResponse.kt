/*
 * Carries one Int per star level, one to five, plus an average rating and label.
 */
package com.evsazo.shop.reviews.data.reviewspage

data class ReviewsSummaryResponse(
    val oneStarRating: Int,
    val twoStarRating: Int,
    val threeStarRating: Int,
    val fourStarRating: Int,
    val fiveStarRating: Int,
    val averageOverallRating: Double,
    val averageRatingLabel: String,
)
