/*
 * Declares the Retrofit endpoint for advertiser DSA data.
 */
package dsa

import com.evsazo.shop.dsa.data.response.DsaResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface DsaService {

    /**
     * Both arguments fill the path segments, and the call suspends until the body is converted to
     * DsaResponse.
     */
    @GET("/app/v2/advertiser/dsa/{provider}/{advertiserId}")
    suspend fun getDsaInfo(
        @Path("provider") provider: String,
        @Path("advertiserId") advertiserId: String,
    ): DsaResponse
}
