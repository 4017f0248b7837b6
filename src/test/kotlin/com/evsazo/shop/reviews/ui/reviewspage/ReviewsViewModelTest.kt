/*
 * Builds ReviewsViewModel by hand, with a Retrofit reviews service pointed at the test Backend and
 * an anonymous session, then drives it through load-more, a sort change and a feedback click. The
 * private awaitContent helper polls the state between main-looper idles, since results arrive
 * asynchronously.
 */
package com.evsazo.shop.reviews.ui.reviewspage

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.noTracking
import app.di.RetrofitFactory
import app.reviews.feedback2.ReviewFeedbackUseCase
import app.reviews2.ReviewsRepository
import app.reviews2.ReviewsService
import app.session.testSessions
import backend.Backend
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import feedback.FeedbackType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reviews.ReviewsAnalytics

@RunWith(RobolectricTestRunner::class)
class ReviewsViewModelTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun reviewsSortLoadMoreAndAskForLoginOnFeedback() = runBlocking {
        val loggedOut = testSessions(anonymous = true)
        val tracker = noTracking
        val repository = ReviewsRepository(
            RetrofitFactory.provideReviewRetrofit(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build(), OkHttpClient(), backend.baseUrl)
                .create(ReviewsService::class.java)
        )
        // The product id reaches the view model through the SavedStateHandle key
        // "reviewProductId".
        val viewModel = ReviewsViewModel(SavedStateHandle(mapOf("reviewProductId" to "p010")), ReviewsAnalytics(tracker), repository,
            ReviewFeedbackUseCase(repository, loggedOut), loggedOut)

        val first = viewModel.awaitContent { it.reviews.size == 10 }
        viewModel.onActionEvent(ReviewsPageEvent.LoadMore)
        // The first page holds 10 of the product's 12 reviews, so one LoadMore must bring the
        // total to 12.
        assertEquals(12, viewModel.awaitContent { it.reviews.size > 10 }.reviews.size)

        viewModel.onClickEvent(ReviewsPageEvent2.OnSortOption(first.sortOptions.single { it.value == "LOWEST_RATING" }))
        // Waits for both the new selection and a non-empty list before reading ratings.
        val lowest = viewModel.awaitContent { it.sortOptions.single { option -> option.selected }.value == "LOWEST_RATING" && it.reviews.isNotEmpty() }
        assertEquals(listOf(1, 2, 3), lowest.reviews.take(3).map { it.rating })

        // UNDISPATCHED runs the block at once up to its first suspension, so collection of
        // uiEvents has begun before the click below emits the effect.
        val effect = async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { viewModel.uiEvents.first() } }
        viewModel.onClickEvent(ReviewsPageEvent2.ReviewFeedback.PositiveFeedback(lowest.reviews.first().id))
        assertEquals(ReviewsPageEffect.DialogEffect.ShowLogin(lowest.reviews.first().id, FeedbackType.POSITIVE), effect.await())
    }

    /**
     * Polls up to 500 times, idling the main looper and then sleeping 20 ms, and returns the first
     * Content state that passes check; any other state, or Content that fails it, is skipped, and
     * after the last try it throws with the state it saw.
     */
    private fun ReviewsViewModel.awaitContent(check: (ReviewsPageState.Content) -> Boolean): ReviewsPageState.Content {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            (state as? ReviewsPageState.Content)?.takeIf(check)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no such reviews state; last: $state")
    }
}
