/*
 * Retrofit endpoints for consent. Two POSTs send a ConsentRequest for data usage or data sharing
 * and return nothing. A GET reads the current ConsentResponse.
 */
package analytics.factory

import com.evsazo.shop.privacy.data.remote.ConsentRequest
import com.evsazo.shop.privacy.data.remote.ConsentResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ConsentApi {
    @POST("app/v4/consent/data-usage")
    suspend fun postDataUsageConsent(
        @Body request: ConsentRequest,
    )

    @POST("app/v4/consent/data-sharing")
    suspend fun postDataSharingConsent(
        @Body request: ConsentRequest,
    )

    @GET("app/v4/consent")
    suspend fun fetchConsent(): ConsentResponse
}
