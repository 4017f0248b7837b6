/*
 * Checks that giving feedback on a review while anonymous yields LoginIsRequiredException. A real
 * ReviewsRepository reads p002's first page from the in-process backend, and the page is mapped to
 * Content state. The flow from giveFeedback is then collected completely.
 */
package app.reviews.feedback2

import app.di.RetrofitFactory
import app.reviews2.ReviewsRepository
import app.reviews2.ReviewsService
import app.session.testSessions
import backend.Backend
import com.evsazo.shop.reviews.ui.feedback.LoginIsRequiredException
import com.evsazo.shop.reviews.ui.reviewspage.PagingState
import com.evsazo.shop.reviews.ui.reviewspage.ReviewsPageState
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import feedback.FeedbackType
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewFeedbackUseCaseTest {
    private val backend = Backend().start()

    // No session is held, so the user is logged out.
    private val loggedOut = testSessions(anonymous = true)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun feedbackWhileLoggedOutAsksForLogin() = runBlocking {
        val repository = ReviewsRepository(
            RetrofitFactory.provideReviewRetrofit(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build(), OkHttpClient(), backend.baseUrl)
                .create(ReviewsService::class.java)
        )
        // Offset 0, page size 10, with no sort option.
        val page = repository.fetchReviews("p002", 0, 10, null).getOrThrow()
        // with(ReviewsPageState.Content) brings the toContent extension into scope.
        val content = with(ReviewsPageState.Content) { page.toContent(PagingState.Available) }

        // toList waits for the flow to complete and keeps every emission.
        val results = ReviewFeedbackUseCase(repository, loggedOut).giveFeedback(page.reviews.first().id, FeedbackType.POSITIVE, content).toList()

        // The flow must emit exactly one result, and its exception must be the shared instance
        // itself, not just an equal one.
        assertSame(LoginIsRequiredException.instance, results.single().exceptionOrNull())
    }
}
