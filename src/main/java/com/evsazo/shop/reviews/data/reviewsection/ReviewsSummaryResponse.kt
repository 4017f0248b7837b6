/*
 * Holds one integer for each star level from one to five, a double average overall rating, and a
 * required explainer.
 */
package com.evsazo.shop.reviews.data.reviewsection

data class ReviewsSummaryResponse(
    val oneStarRating: Int,
    val twoStarRating: Int,
    val threeStarRating: Int,
    val fourStarRating: Int,
    val fiveStarRating: Int,
    val averageOverallRating: Double,
    val explainer: ReviewsExplainerResponse,
)
