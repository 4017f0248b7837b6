/*
 * Declares the Retrofit endpoint that loads the home page, sending client data, referrer details
 * and page variant as headers and the app version as query parameters.
 */
package app.chat

import client.ClientData
import com.evsazo.shop.home.data.response.HomeResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface HomeApi {

    @GET("/app/v2/home")
    suspend fun fetchHome(
        @Header("X-M2") m2ClientData: ClientData,
        @Header("X-M2-Resource") referrerResource: String?,
        @Header("X-Referer") referrer: String?,
        @Header("PAGE-VARIANT") pageVariant: String,
        @Query("appVersionName") appVersionName: String,
        @Query("appVersionCode") appVersionCode: Int,
    ): HomeResponse
}
