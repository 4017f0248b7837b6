/*
 * Declares the token endpoint, sending uuid and device name as form fields and the shopping
 * session id as a header.
 */
package app.auth3

import com.evsazo.shop.auth.token.AuthTokenResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthTokenService {

    /**
     * Retrofit requires FormUrlEncoded for Field parameters.
     */
    @FormUrlEncoded
    @POST("/app/accounts/v1/oauth")
    suspend fun requestToken(
        @Field("uuid") uuid: String,
        @Field("devicename") deviceName: String,
        @Header("X-Bol-Shopping-Session-Id") shoppingSessionId: String
    ): AuthTokenResponse
}
