/*
 * Checks ReviewsRepository against the in-process backend. A product's reviews come sorted and
 * paged by offset and size, and the requested sort is the single one marked selected. Sending
 * feedback with no session fails with HTTP 401, carried in the Result as Retrofit's HttpException.
 */
package app.reviews2

import app.di.RetrofitFactory
import backend.Backend
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import feedback.FeedbackType
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class ReviewsRepositoryTest {
    private val backend = Backend().start()
    private val repository = ReviewsRepository(
        RetrofitFactory.provideReviewRetrofit(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build(), OkHttpClient(), backend.baseUrl)
            .create(ReviewsService::class.java)
    )

    @After
    fun tearDown() = backend.stop()

    @Test
    fun readsAProductsReviewsSortedAndPageByPage() = runBlocking {
        // Offset 0 with size 2 reads the first two of p002's reviews.
        val first = repository.fetchReviews("p002", 0, 2, "HIGHEST_RATING").getOrThrow()
        // Offset 2 with size 2 reads the next two, so both pages together hold all four results.
        val next = repository.fetchReviews("p002", 2, 2, "HIGHEST_RATING").getOrThrow()

        assertEquals(4, first.totalResults)
        // With HIGHEST_RATING the ratings descend across the page boundary, and equal ratings stay
        // adjacent.
        assertEquals(listOf(4, 3, 2, 2), (first.reviews + next.reviews).map { it.rating })
        assertEquals("HIGHEST_RATING", first.sortOptions.single { it.selected }.value)
        // A page of 10 holds all of p003's reviews, again in descending rating order.
        assertEquals(listOf(5, 4, 4, 2), repository.fetchReviews("p003", 0, 10, "HIGHEST_RATING").getOrThrow().reviews.map { it.rating })
    }

    @Test
    fun feedbackWhileLoggedOutFails() = runBlocking {
        // The review id comes from a one-item page, so single fails if the page is not exactly one
        // review.
        val result = repository.sendFeedback(repository.fetchReviews("p002", 0, 1, null).getOrThrow().reviews.single().id, FeedbackType.POSITIVE)

        // The cast fails the test if the call succeeded or failed with something other than an
        // HttpException.
        assertEquals(401, (result.exceptionOrNull() as HttpException).code())
    }
}
