package reviewsdata

import app.review.model.ReviewsPage
import feedback.FeedbackType

/**
 * A product's reviews page by page, and a reader's feedback on one review.
 */
interface ReviewsDataSource {
    suspend fun fetchReviews(productId: String, offset: Int, limit: Int, sort: String?): Result<ReviewsPage>

    suspend fun sendFeedback(reviewId: String, feedback: FeedbackType): Result<Unit>
}
