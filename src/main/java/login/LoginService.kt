package login

import com.evsazo.shop.auth.login.LoginResponse
import ih0.b_2
import ih0.q_2
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface LoginService {

    /**
     * The leading slash makes Retrofit resolve these paths from the host root, dropping any path
     * in the base URL.
     */
    @FormUrlEncoded
    @POST("/app/accounts/v1/login")
    fun loginWithToken(@Header("X-M2-Application-Session-Id") applicationSessionId: String, @Field("privatetoken") token: String): q_2<LoginResponse>

    @FormUrlEncoded
    @POST("/app/accounts/v1/loginwithpassword")
    fun loginWithPassword(@Field("password") password: String): q_2<LoginResponse>

    /**
     * Sends no body; the target level is fixed in the path.
     */
    @PUT("/app/accounts/v1/loginsecuritylevel/AUTHENTICATED")
    fun updateSecurityLevel(): b_2
}
