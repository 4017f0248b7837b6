/*
 * Declares the Retrofit endpoint that loads one seller's details. The seller id fills the path,
 * the offer, selling-offer and product ids go in the query, and client data, referrer resource and
 * referrer travel as headers.
 */
package app.seller2

import retrofit2.http.GET
import com.evsazo.shop.seller.data.SellerDetailsResponse
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import client.ClientData

interface SellerApi {

    @GET("app/v2/sellers/{seller-id}")
    suspend fun fetchSeller(
        @Header("X-M2")
        m2ClientData: ClientData?,
        @Header("X-M2-Resource")
        referrerResource: String?,
        @Header("X-Referer")
        referrer: String?,
        @Path("seller-id")
        sellerId: String,
        @Query("offer-id")
        offerId: String?,
        @Query("selling-offer-id")
        sellingOfferId: String?,
        @Query("product-id")
        productId: String?
    ): SellerDetailsResponse
}
