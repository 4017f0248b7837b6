/*
 * A sealed set of three cases: reviews with their average rating and an optional summary, no
 * reviews with a title, or hidden.
 */
package app.reviews3

import app.review.model.WriteReviewLink

sealed class ReviewsState {
    data class Reviews(
        val averageRating: Rating,
        val reviews: List<Review>,
        val showMoreReviewsLabel: String?,
        val summary: Summary?,
        val title: String,
        val writeReviewLink: WriteReviewLink?,
    ) : ReviewsState()
    data class NoReviews(
        val title: String,
        val description: String?,
        val writeReviewLink: WriteReviewLink?,
    ) : ReviewsState()

    /**
     * Carries no data, so one shared instance serves every hidden case.
     */
    data object HiddenReviews : ReviewsState()
}
