/*
 * Converts the domain reviews state into the UI reviews state, wiring the caller's click callbacks
 * into the section models.
 */
package app.reviews

import app.reviews3.Review
import app.reviews3.ReviewsState
import reviewsection.toReviewsState
import reviewsection.toWriteReviewSection

class ReviewsMapper {

    fun map(
        reviews: ReviewsState,
        onMoreReviewsClick: () -> Unit,
        onReviewClick: (Review) -> Unit,
        onReviewExplainerClick: () -> Unit,
        onWriteReviewClick: () -> Unit,
        onOpenUrlClick: (String) -> Unit
    ): ui.state.ReviewsState? = when (reviews) {
        is ReviewsState.Reviews -> {
            val reviewsState = reviews.toReviewsState(
                onMoreReviewsClick,
                onReviewClick,
                onReviewExplainerClick,
                onWriteReviewClick,
                onOpenUrlClick
            )
            ui.state.ReviewsState.ReviewsSectionState(reviewsState)
        }
        is ReviewsState.NoReviews -> {
            val noReviews = reviews.toWriteReviewSection(onWriteReviewClick)
            ui.state.ReviewsState.NoReviewsState(noReviews)
        }
        else -> null
    }
}
