/*
 * Counts of ratings for each star level from one to five, the overall average and an explainer.
 */
package app.reviews3

data class Summary(
    val oneStarRating: Int,
    val twoStarRating: Int,
    val threeStarRating: Int,
    val fourStarRating: Int,
    val fiveStarRating: Int,
    val averageOverallRating: Double,
    val reviewsExplainer: ReviewsExplainer,
)
