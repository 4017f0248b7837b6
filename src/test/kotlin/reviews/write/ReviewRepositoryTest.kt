/*
 * Takes the review repository through the backend's write-review flow as a logged-in user. It
 * fetches the step list, checks a nickname, and submits a form that first fails validation and
 * then passes it. Requests carry the session through SessionHeaderInterceptor on the same
 * OkHttpClient that Retrofit and the review service use. Every feature flag reads false, including
 * in the LastStepMapper and PersonalDetailsStepMapper.
 */
package reviews.write

import app.di.RetrofitFactory
import app.di.SessionHeaderInterceptor
import app.di.modules.ReviewApiModule
import app.session.Login
import app.session.Session
import app.session.testSessions
import app.severity.ErrorStepMapper
import app.severity.InputTextStepMapper
import app.severity.LastStepMapper
import app.severity.PersonalDetailsStepMapper
import app.severity.PreviewStepMapper
import app.severity.RateStepMapper
import app.severity.RecommendationStepMapper
import app.severity.ReviewStepMapper
import app.severity.StartStepMapper
import app.severity.TagStepMapper
import backend.Backend
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.reviews.write.domain.exceptions.SubmitReviewException
import com.evsazo.shop.reviews.write.domain.exceptions.UnavailableNicknameException
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import review.steps.RateStep
import review.steps.StartStep
import review.steps.SubmittingAuthor
import review.steps.WriteReviewForm

@RunWith(RobolectricTestRunner::class)
class ReviewRepositoryTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aReviewGoesThroughTheServersStepsAndChecks() = runBlocking {
        val sessions = testSessions(anonymous = false)
        // The session id "review-test" must match the id passed to backend.shop.session, whose
        // loggedIn flag is set on the next line.
        sessions.session = Session(Login("Ann", "profile", "42", "ann@example.com", "review-test"), "review-test", null)
        backend.shop.session("review-test").loggedIn = true
        val flags = object : FeatureFlags {
            override fun setEnabled(feature: Feature, enabled: Boolean) = Unit
            override fun isEnabled(feature: Feature) = false
        }
        // The interceptor is built on sessions, so requests go out with the session set above.
        val client = OkHttpClient.Builder().addInterceptor(SessionHeaderInterceptor(sessions)).build()
        // The main Retrofit gets a plain Moshi. The review service gets its own Moshi from
        // ReviewApiModule.buildMoshi, plus the same client.
        val retrofit = RetrofitFactory.provideMainRetrofit(Moshi.Builder().build(), client, backend.baseUrl)
        val api = ReviewApiModule.createReviewService(retrofit, client, ReviewApiModule.buildMoshi(Moshi.Builder()))
        val mapper = ReviewStepMapper(
            ErrorStepMapper(), InputTextStepMapper(), LastStepMapper(flags), PersonalDetailsStepMapper(flags), PreviewStepMapper(),
            RateStepMapper(), RecommendationStepMapper(), StartStepMapper(), TagStepMapper(),
        )
        val repository = ReviewRepositoryImpl(api, mapper, sessions)

        val steps = repository.writeReview("p001").getOrThrow()
        // The backend's flow yields eight steps, the first two being StartStep and RateStep.
        assertEquals(8, steps.size)
        assertEquals(listOf(StartStep::class, RateStep::class), steps.take(2).map { it::class })

        // Errors come back as failed Results carrying typed exceptions rather than being thrown.
        // The cast fails if another exception type is returned.
        val taken = repository.validateNickname("Joost").exceptionOrNull() as UnavailableNicknameException
        assertEquals("This nickname is already taken", taken.errorMessage)

        val form = WriteReviewForm("p001", "Good", "Works well", 4f, true, emptyList(), emptyList(), SubmittingAuthor("42", "Ann", "", ""))
        // A 61-character title is one past the upper bound in the server's message. The same form
        // with its 4-character title then submits and yields Unit.
        val tooLong = repository.submitReview(form.copy(title = "x".repeat(61))).exceptionOrNull() as SubmitReviewException
        assertEquals("The title needs 2 to 60 characters", tooLong.errorMessage)
        assertEquals(Unit, repository.submitReview(form).getOrThrow())
    }
}
