/*
 * Declares a Retrofit GET endpoint for a product's offers: the product id fills the path, and
 * offer type, limit, offset and a nullable sort go as query parameters.
 */
package app.offers

import com.evsazo.shop.product.data.offer.OfferDataResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OfferApi {

    @GET(value = "/app/catalog/v1/offers/{productId}")
    suspend fun getOffers(
        @Path(value = "productId") productId: String,
        @Query(value = "offers") offerType: String,
        @Query(value = "limit") limit: Int,
        @Query(value = "offset") offset: Int,
        @Query(value = "sort") sort: String?
    ): OfferDataResponse
}
