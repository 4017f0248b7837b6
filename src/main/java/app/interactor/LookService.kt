package app.interactor

import client.ClientData
import com.evsazo.shop.shopdelook.details.data.response.VeldeNorResponse
import com.evsazo.shop.shopdelook.summary.data.response.LookCategoriesResponse
import com.evsazo.shop.shopdelook.summary.data.response.LookSummariesResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The shop-the-look endpoints: the category tree, a category's looks page by page, and one look.
 * Retrofit leaves out a header or query whose value is null.
 */
interface LookService {
    @GET("/app/v2/shop-the-look/categories")
    suspend fun getCategories(): LookCategoriesResponse

    @GET("/app/v2/shop-the-look/looks")
    suspend fun getSummaries(
        @Query("category") sdlId: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): LookSummariesResponse

    @GET("/app/v2/shop-the-look/looks/{lookId}")
    suspend fun getLook(
        @Path("lookId") lookId: String,
        @Header("X-M2") m2ClientData: ClientData? = null,
        @Header("X-M2-Resource") referrerResource: String? = null,
        @Header("X-Referer") referrer: String? = null,
    ): VeldeNorResponse
}
