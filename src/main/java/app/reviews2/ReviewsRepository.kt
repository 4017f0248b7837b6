/*
 * Implements ReviewsDataSource on top of ReviewsService, running each network call on the
 * background dispatcher and returning a Result instead of letting errors escape. Feedback is
 * converted to a request body, and a non-successful HTTP status counts as a failure. Fetched pages
 * are converted from the response model into ReviewsPage.
 */
package app.reviews2

import reviewsdata.ReviewsDataSource
import dispatchers.AppDispatchers
import feedback.FeedbackType
import app.reviews.feedback.toFeedbackRequest
import kotlinx.coroutines.withContext
import reviews.mapping2.toReviewsPage
import app.review.model.ReviewsPage
import retrofit2.HttpException

public class ReviewsRepository(private val service: ReviewsService) : ReviewsDataSource {
    override suspend fun sendFeedback(reviewId: String, feedback: FeedbackType): Result<Unit> = withContext(
        context = AppDispatchers.background()
    ) {
        runCatching {
            service.sendFeedback(
                reviewId = reviewId,
                feedbackRequest = feedback.toFeedbackRequest()
            )
        }.mapCatching { response ->
            // Non-successful HTTP responses are reported as failures
            if (!response.isSuccessful) {
                // HttpException carries the response, so callers can read the status code from the
                // failed Result.
                throw HttpException(response)
            }
        }
    }

    override suspend fun fetchReviews(
        productId: String,
        offset: Int,
        limit: Int,
        sort: String?
    ): Result<ReviewsPage> = runCatching {
        // runCatching wraps the whole withContext block, so network, parsing and mapping errors
        // all end up as a failed Result.
        withContext(context = AppDispatchers.background()) {
            service.fetchReviews(
                productId = productId,
                offset = offset,
                limit = limit,
                sort = sort
            ).toReviewsPage()
        }
    }
}
