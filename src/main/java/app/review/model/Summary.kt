/*
 * Holds an Int for each star level from one to five, the average overall rating and its display
 * label.
 */
package app.review.model

data class Summary(
    val oneStarRating: Int,
    val twoStarRating: Int,
    val threeStarRating: Int,
    val fourStarRating: Int,
    val fiveStarRating: Int,
    val averageOverallRating: Double,
    val averageRatingLabel: String
)
