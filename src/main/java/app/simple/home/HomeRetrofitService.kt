package app.simple.home

import com.evsazo.sdui.client.model.Page
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The HomeRetrofitService interface is responsible for fetching the home page data.
 * This interface is used with Retrofit to define the API endpoints and their methods.
 */
internal interface HomeRetrofitService {

    /**
     * Fetches the home page data from the server.
     *
     * @param m2HookId The M2 hook ID to be included in the request header.
     * @param referrer The referrer to be included in the request header.
     * @param resource The resource to be included in the request header.
     * @return The fetched [Page] data.
     */
    @GET("/app/priratro/home/")
    suspend fun fetchHomePage(
        @Header("Bol-App-M2-Hook-Id") m2HookId: String?,
        @Header("Bol-App-Referrer") referrer: String?,
        @Header("Bol-App-Resource") resource: String?
    ): Page
}
