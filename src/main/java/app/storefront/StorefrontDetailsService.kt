/*
 * Declares the Retrofit call for storefront details: a suspending GET that sends the M2 client
 * data, resource and referrer as headers and the storefront id as the "name" query parameter.
 */
package app.storefront

import client.ClientData
import com.evsazo.shop.storefront.data.response.StorefrontDetailsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface StorefrontDetailsService {

    /**
     * Fetch components for [storefrontId] page
     */
    @GET("/app/v2/cms/storefront-details")
    suspend fun getStorefrontDetails(
        @Header("X-M2") m2ClientData: ClientData,
        @Header("X-M2-Resource") referrerResource: String?,
        @Header("X-Referer") referrer: String?,
        @Query("name") storefrontId: String
    ): StorefrontDetailsResponse
}
