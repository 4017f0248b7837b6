/*
 * Retrofit endpoint that POSTs a SearchRequest to the search path from a coroutine and returns the
 * decoded SearchResponse; Retrofit leaves out any optional header passed as null.
 */
package app.productlist

import com.evsazo.shop.productlist.data.request.SearchRequest
import com.evsazo.shop.productlist.data.response.SearchResponse
import client.ClientData
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SearchApi {
    @POST("/app/v3/search")
    suspend fun search(
        @Body request: SearchRequest,
        @Header("X-M2") m2ClientData: ClientData? = null,
        @Header("X-M2-Resource") referrerResource: String? = null,
        @Header("X-Referer") referrer: String? = null,
    ): SearchResponse
}
