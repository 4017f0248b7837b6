/*
 * Declares Retrofit calls that read product history by offset and limit, and delete entries by
 * product ids.
 */
package app.producthistory

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Query
import com.evsazo.shop.producthistory.response.ProductHistoryResponse
import retrofit2.Response

internal interface ProductHistoryApi {

    @GET("/app/v2/product-history")
    suspend fun getProductHistory(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): ProductHistoryResponse

    /**
     * Returns the raw Response, so an error status does not throw and the caller must check it.
     */
    @DELETE("/app/v2/product-history")
    suspend fun deleteProductHistory(
        @Query("product-ids") productIds: List<String>?,
    ): Response<Unit>
}
