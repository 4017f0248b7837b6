/*
 * Declares the Retrofit HTTP call that fetches a product's specifications, with productId filling
 * the path segment.
 */
package specifications

import retrofit2.http.GET
import retrofit2.http.Path

import com.evsazo.shop.product.specifications.data.response.SpecificationsResponse

interface SpecificationsService {
    @GET("/app/v3/specifications/{productId}")
    suspend fun getSpecifications(@Path("productId") productId: String): SpecificationsResponse
}
