/*
 * The first test drives ReviewWriteViewModel and all its child view models against a local Backend
 * until the review appears on the backend's product. The second checks that
 * RecommendationViewModel emits a single event for two quick answers. The first test uses the same
 * logged-in session, client and repository setup as the repository test. It passes the product id
 * and a rating of 4 through a SavedStateHandle that the rate step view model also receives.
 */
package reviews.write

import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.accessibility.AccessibilityManager
import app.analytics.noTracking
import app.di.RetrofitFactory
import app.di.SessionHeaderInterceptor
import app.di.modules.ReviewApiModule
import app.profile.ReviewWritePresenter
import app.review.tags.ReviewTagsViewModel
import app.reviews.description.DescriptionViewModel
import app.reviews.ui.RatingArgument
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
import com.evsazo.shop.reviews.write.ui.ReviewWriteViewModel
import com.evsazo.shop.reviews.write.ui.WriteReviewClick
import com.evsazo.shop.reviews.write.ui.WriteReviewState
import com.squareup.moshi.Moshi
import fendelix.RateStepViewModel
import java.time.Duration
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import review.steps.RateStep
import review.steps.RecommendationStatus
import reviews.write.recommendation.RecommendationViewModel
import title.TitleViewModel
import zalraria.ReviewNavigationTracker

/** Writing a review through the write-review view model against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReviewWriteViewModelTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    /**
     * Throws after 200 rounds of idling the main looper and sleeping 25 ms, about five seconds
     * plus idle time. A condition that is never met therefore fails here and not in a later
     * assertion.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met")
    }

    @Test
    fun aRatedReviewStartsAtTheRatingStepAndIsSubmittedWithTheEnteredTexts() {
        val sessions = testSessions(anonymous = false)
        sessions.session = Session(Login("Ann", "profile", "42", "ann@example.com", "write-test"), "write-test", null)
        backend.shop.session("write-test").loggedIn = true
        val flags = object : FeatureFlags {
            override fun setEnabled(feature: Feature, enabled: Boolean) = Unit
            override fun isEnabled(feature: Feature) = false
        }
        val client = OkHttpClient.Builder().addInterceptor(SessionHeaderInterceptor(sessions)).build()
        val retrofit = RetrofitFactory.provideMainRetrofit(Moshi.Builder().build(), client, backend.baseUrl)
        val repository = ReviewRepositoryImpl(
            ReviewApiModule.createReviewService(retrofit, client, ReviewApiModule.buildMoshi(Moshi.Builder())),
            ReviewStepMapper(
                ErrorStepMapper(), InputTextStepMapper(), LastStepMapper(flags), PersonalDetailsStepMapper(flags), PreviewStepMapper(),
                RateStepMapper(), RecommendationStepMapper(), StartStepMapper(), TagStepMapper(),
            ),
            sessions,
        )
        val tracker = ReviewNavigationTracker(noTracking)
        val accessibility = AccessibilityManager(RuntimeEnvironment.getApplication())
        // With a rating already supplied in the handle, the test expects the flow to open on
        // RateStep rather than on the start step.
        val handle = SavedStateHandle(mapOf("ARG_PRODUCT_ID" to "p001", "ARG_WRITE_REVIEW_RATING" to RatingArgument(4f)))
        val viewModel = ReviewWriteViewModel(
            handle, TitleViewModel(accessibility, tracker), DescriptionViewModel(accessibility, tracker),
            ReviewWritePresenter(accessibility, tracker), accessibility, RateStepViewModel(handle, tracker),
            RecommendationViewModel(tracker), ReviewTagsViewModel(tracker), repository, tracker,
        )

        // The state loads asynchronously from the repository, and Content means the steps have
        // been fetched.
        waitFor { viewModel.state is WriteReviewState.Content }
        val content = viewModel.state as WriteReviewState.Content
        assertEquals(RateStep::class, content.currentStep::class)

        // The title is assigned directly, while the description goes through setDescription. The
        // nickname submit click then leads to submission with these texts.
        viewModel.title = TextFieldValue("Quiet and easy")
        viewModel.setDescription(TextFieldValue("Quick and quiet, easy to clean."))
        viewModel.handleClick(WriteReviewClick.SubmitNicknameClick("Ann"))

        // Reads the backend's shop directly, polling until a review with the entered title exists
        // on product p001.
        val product = backend.shop.product("p001")
        waitFor { product.reviews.any { it.title == "Quiet and easy" } }
        val review = product.reviews.first { it.title == "Quiet and easy" }
        // rating.toString() must give "4", so the stored rating is not a float, whose toString
        // would print "4.0".
        assertEquals(listOf("Ann", "4", "Quick and quiet, easy to clean."), listOf(review.nickname, review.rating.toString(), review.text))
    }

    @Test
    fun twoQuickAnswersToTheRecommendationGoToTheNextStepOnce() {
        val viewModel = RecommendationViewModel(ReviewNavigationTracker(noTracking))
        val events = mutableListOf<Any>()
        // Events are collected on the view model's own scope, so collection stays active for as
        // long as the view model.
        viewModel.viewModelScope.launch { viewModel.eventsFlow.collect { events += it } }
        viewModel.updateRecommendationStatus(RecommendationStatus.USER_RECOMMENDS, "review")
        viewModel.updateRecommendationStatus(RecommendationStatus.USER_DOES_NOT_RECOMMEND, "review")
        // After two answers and 500 ms of simulated main-looper time, exactly one event must
        // exist, so the second answer must not move the flow on again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(1, events.size)
    }
}
