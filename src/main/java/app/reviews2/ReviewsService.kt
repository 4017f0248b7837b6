/*
 * Declares the Retrofit endpoints for reviews: a paged GET of one product's reviews and a POST of
 * feedback on one review.
 */
package app.reviews2

import com.evsazo.shop.reviews.data.feedback.FeedbackRequest
import com.evsazo.shop.reviews.data.reviewspage.ReviewsPageResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

public interface ReviewsService {
    /**
     * Retrofit leaves out the sort query parameter when it is null; offset and limit choose the
     * page.
     */
    @GET("/app/catalog/v1/reviews/{productId}")
    public suspend fun fetchReviews(
        @Path("productId") productId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sort") sort: String?
    ): ReviewsPageResponse

    /**
     * Returns the raw Response, so a non-2xx status does not throw here and the caller must check
     * it.
     */
    @POST("/app/catalog/v1/reviews/{reviewId}/feedback")
    public suspend fun sendFeedback(
        @Path("reviewId") reviewId: String,
        @Body feedbackRequest: FeedbackRequest
    ): Response<Unit>
}
