/*
 * Implements the review repository on top of ReviewApi. Each call runs on the dispatcher from
 * AppDispatchers, and outcomes are wrapped in Result instead of being thrown. Rejections that
 * arrive inside otherwise successful responses are turned into domain exceptions. Callers
 * therefore see them as failures, just like request errors.
 */
package reviews.write

import app.session.SessionManager
import app.severity.ReviewStepMapper
import com.evsazo.shop.reviews.write.data.request.ValidateNicknameRequest
import com.evsazo.shop.reviews.write.data.request.WriteReviewRequest
import com.evsazo.shop.reviews.write.domain.exceptions.LoginIsRequiredException
import com.evsazo.shop.reviews.write.domain.exceptions.NicknameValidationException
import com.evsazo.shop.reviews.write.domain.exceptions.SubmitReviewException
import com.evsazo.shop.reviews.write.domain.exceptions.UnavailableNicknameException
import kotlinx.coroutines.withContext
import dispatchers.AppDispatchers
import review.steps.ReviewRepository
import review.steps.WriteReviewForm
import review.steps.Step
import logging.Logger

class ReviewRepositoryImpl(
    private val service: ReviewApi,
    private val mapper: ReviewStepMapper,
    private val sessionManager: SessionManager,
) : ReviewRepository {

    override suspend fun validateNickname(nickname: String): Result<Unit> = kotlin.runCatching {
        withContext(AppDispatchers.Dispatchers.dispatcher()) {
            val response = service.validateNickname(request = ValidateNicknameRequest(nickname))
            if (!response.isAvailable) {
                // A missing or blank reason gives a generic NicknameValidationException. A
                // non-blank reason is passed on together with its tracking data.
                throw when (response.reason.isNullOrBlank()) {
                    true -> NicknameValidationException()
                    false -> UnavailableNicknameException(
                        errorMessage = response.reason,
                        omnitureTracking = response.omnitureTracking
                    )
                }
            }
        }
    }

    override suspend fun submitReview(form: WriteReviewForm): Result<Unit> = kotlin.runCatching {
        withContext(AppDispatchers.Dispatchers.dispatcher()) {
            val response = service.submitReview(with(WriteReviewRequest) { form.fromDraft() })
            // Only the first error is raised. A null or empty errors list counts as success.
            response.errors?.firstOrNull()?.apply {
                throw SubmitReviewException(message, response.omnitureTracking)
            }
        }
    }

    override suspend fun writeReview(productId: String): Result<List<Step>> =
        if (sessionManager.isLoggedOut) {
            Result.failure(LoginIsRequiredException.instance)
        } else {
            // Mapping happens inside runCatching, so mapper failures are caught and logged along
            // with request failures. The Result is returned unchanged after logging.
            kotlin.runCatching {
                withContext(AppDispatchers.Dispatchers.dispatcher()) {
                    service.getReviewSteps(productId)
                }.run(mapper::mapSteps)
            }.onFailure { Logger.log(it) }
        }
}
