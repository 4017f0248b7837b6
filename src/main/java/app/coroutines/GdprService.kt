/*
 * Retrofit interface whose suspend POST sends a right-to-be-forgotten request body; create builds
 * the implementation from a configured Retrofit instance, which supplies the base URL and body
 * converter.
 */
package app.coroutines

import retrofit2.http.Body
import retrofit2.http.POST
import com.evsazo.shop.privacy.data.client.DefaultGdprRequest
import retrofit2.Retrofit

interface GdprService {
    @POST("app/v2/rtbf/")
    suspend fun sendRightToBeForgotten(@Body gdprRequest: DefaultGdprRequest)

    companion object {
        fun create(retrofit: Retrofit): GdprService {
            return retrofit.create(GdprService::class.java)
        }
    }
}
