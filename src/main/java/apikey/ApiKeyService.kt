package apikey

import com.evsazo.shop.apikey.ApiKeyResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

// Service definition for requesting API keys from the server.
interface ApiKeyService {

    /**
     * The app secret travels in the X-Open-Sesame header, and the body carries the key.
     */
    @GET("/app/v2/api-keys")
    fun fetchApiKey(@Header("X-Open-Sesame") secret: String): Call<ApiKeyResponse>
}
