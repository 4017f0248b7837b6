/*
 * Declares the Retrofit endpoints that load one product details page and parse it into a
 * ProductDetailsResponse, sending client data plus optional resource and referrer headers with
 * each request.
 */
package productdetail

import com.evsazo.shop.product.detail.data.ProductDetailsResponse
import client.ClientData
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductDetailsApi {

    @GET("/app/v3/product-details-page/{product-id}")
    suspend fun fetchByProductId(
        @Path("product-id") productId: String,
        @Header("X-M2") m2ClientData: ClientData,
        @Header("X-M2-Resource") referrerResource: String?,
        @Header("X-Referer") referrer: String?
    ): ProductDetailsResponse

    /**
     * Loads the same page by family id as a query parameter instead of a path segment; passing
     * null for a nullable header lets Retrofit leave that header out.
     */
    @GET("/app/v3/product-details-page")
    suspend fun fetchByFamilyId(
        @Query("family-id") familyId: String,
        @Header("X-M2") m2ClientData: ClientData,
        @Header("X-M2-Resource") referrerResource: String?,
        @Header("X-Referer") referrer: String?
    ): ProductDetailsResponse
}
