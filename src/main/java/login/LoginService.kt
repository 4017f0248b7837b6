/*
 * Declares the Retrofit endpoints for token login, password login and raising the session's
 * security level.
 */
package login

import com.evsazo.shop.auth.login.LoginResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface LoginService {

    /**
     * Sends the private token as a form field and the application session id as a header.
     */
    @FormUrlEncoded
    @POST("/app/accounts/v1/login")
    fun loginWithToken(@Header("X-M2-Application-Session-Id") applicationSessionId: String, @Field("privatetoken") token: String): Single<LoginResponse>

    @FormUrlEncoded
    @POST("/app/accounts/v1/loginwithpassword")
    fun loginWithPassword(@Field("password") password: String): Single<LoginResponse>

    /**
     * Returns no body, so callers only see success or failure.
     */
    @PUT("/app/accounts/v1/loginsecuritylevel/AUTHENTICATED")
    fun updateSecurityLevel(): Completable
}
