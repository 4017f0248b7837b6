/*
 * Declares the Retrofit endpoints for paged promotions and for day deals.
 */
package promotions

import client.ClientData
import com.evsazo.shop.promotions.data.response.PromotionsEvleRixResponse
import com.evsazo.shop.promotions.data.response.PromotionsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface PromotionsService {

    /**
     * Page and page size go out as the categoriesPage and categoriesPageSize query parameters, and
     * Retrofit leaves out the X-M2 header when clientData is null.
     */
    @GET("/app/v2/promotions")
    suspend fun fetchPromotions(
        @Header("X-M2") clientData: ClientData?,
        @Query("categoriesPage") page: Int,
        @Query("categoriesPageSize") pageSize: Int
    ): PromotionsResponse

    @GET("/app/v2/promotions/day-deals")
    suspend fun fetchDayDeals(): PromotionsEvleRixResponse
}
