/*
 * Applies a review vote optimistically, sends it to the reviews data source and reports the
 * outcome as a flow of page states on the IO dispatcher. giveFeedback first emits the page with
 * the target review updated. If sending fails for any reason other than a duplicate vote, it then
 * emits a failure carrying the original state. Logged-out users get only a login-required failure.
 */
package app.reviews.feedback2

import com.evsazo.shop.reviews.ui.feedback.FailedToGiveFeedbackException
import com.evsazo.shop.reviews.ui.feedback.LoginIsRequiredException
import com.evsazo.shop.reviews.ui.reviewspage.ReviewsPageState
import dispatchers.AppDispatchers
import feedback.FeedbackState
import feedback.FeedbackType
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.Logger
import retrofit2.HttpException
import reviewsdata.ReviewsDataSource
import app.session.SessionManager

class ReviewFeedbackUseCase(
    private val reviewsRepository: ReviewsDataSource,
    private val sessionManager: SessionManager
) {
    companion object

    @Suppress("TooGenericExceptionCaught")
    private fun isDuplicateFeedbackError(e: Throwable) = try {
        (e as? HttpException)?.response()?.errorBody()?.string()?.contains(
            "ReviewFeedbackDuplicate"
        ) == true
    } catch (e: Exception) {
        Logger.logException(e)
        false
    }

    fun giveFeedback(
        reviewId: String,
        feedbackType: FeedbackType,
        reviewsState: ReviewsPageState.Content,
    ) = flow<Result<ReviewsPageState.Content>> {
        if (sessionManager.isLoggedOut) {
            emit(Result.failure(LoginIsRequiredException.instance))
        } else {
            val updatedReviews = applyFeedbackToReviews(reviewsState, reviewId, feedbackType)
            emit(Result.success(reviewsState.copy(reviews = updatedReviews)))

            val result =
                reviewsRepository.sendFeedback(reviewId = reviewId, feedback = feedbackType)
            // Stops before emitting a failure if the collector was cancelled while the request
            // ran.
            currentCoroutineContext().ensureActive()

            result.exceptionOrNull()?.also { e ->
                val ex = e.takeIf { isDuplicateFeedbackError(e) }
                if (ex == null) {
                    // Carries the state from before the vote, not the optimistic one.
                    emit(Result.failure(FailedToGiveFeedbackException(reviewsState)))
                }
            }
        }
    }.flowOn(AppDispatchers.Dispatchers.io)

    private fun applyFeedbackToReviews(
        reviewsState: ReviewsPageState.Content,
        reviewId: String,
        feedbackType: FeedbackType,
    ) = reviewsState.reviews.map {
        // Only the review with a matching id changes, and INAPPROPRIATE marks it without touching
        // either count; for example, POSITIVE on a review with 4 positive votes gives 5.
        if (it.id != reviewId) it
        else when (feedbackType) {
            FeedbackType.POSITIVE -> it.copy(
                positiveFeedbackCount = it.positiveFeedbackCount + 1,
                feedbackState = FeedbackState.POSITIVE_FEEDBACK_GIVEN
            )

            FeedbackType.NEGATIVE -> it.copy(
                negativeFeedbackCount = it.negativeFeedbackCount + 1,
                feedbackState = FeedbackState.NEGATIVE_FEEDBACK_GIVEN
            )

            FeedbackType.INAPPROPRIATE -> it.copy(feedbackState = FeedbackState.UNKNOWN_FEEDBACK_GIVEN)
        }
    }
}
