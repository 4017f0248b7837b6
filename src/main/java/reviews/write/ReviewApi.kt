/*
 * Declares the Retrofit suspend endpoints for writing a review: fetching the step definitions for
 * a product, checking a nickname, and posting the finished review.
 */
package reviews.write

import com.evsazo.shop.reviews.write.data.request.ValidateNicknameRequest
import com.evsazo.shop.reviews.write.data.request.WriteReviewRequest
import com.evsazo.shop.reviews.write.data.response.SubmitReviewResponse
import com.evsazo.shop.reviews.write.data.response.ValidateNicknameResponse
import com.evsazo.shop.reviews.write.data.response.WriteReviewResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ReviewApi {
    /**
     * productId is inserted into the path as given. The repository calls this only when the
     * session is not logged out, and it maps the returned steps.
     */
    @GET("/app/catalog/v1/reviews/{productId}/steps")
    suspend fun getReviewSteps(
        @Path("productId") productId: String,
    ): WriteReviewResponse

    @POST("/app/catalog/v1/reviews/validate-nickname")
    suspend fun validateNickname(
        @Body request: ValidateNicknameRequest,
    ): ValidateNicknameResponse

    @POST("/app/catalog/v1/reviews")
    suspend fun submitReview(
        @Body request: WriteReviewRequest,
    ): SubmitReviewResponse
}
