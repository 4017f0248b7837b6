/*
 * Retrofit declaration of the compatibility-status request, where the OS is fixed to Android in
 * the path and the three parameters are appended as query values.
 */
package app.compatibility

import com.evsazo.shop.update.compatibility.CompatibilityResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface CompatibilityService {
    @GET("/app/v2/compatibility/compatibility-status?os=ANDROID")
    suspend fun getCompatibility(
        @Query(value = "osVersion") sdkVersion: Int,
        @Query(value = "appVersionName") appVersionName: String,
        @Query(value = "appVersionCode") appVersionCode: Int
    ): CompatibilityResponse
}
