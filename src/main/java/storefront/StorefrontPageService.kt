package storefront

import com.evsazo.sdui.client.model.Page
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * Fetches a storefront rendered as a simple-shop page.
 */
internal interface StorefrontPageService {

    /**
     * @param storefrontId The storefront's name, as the storefront links give it.
     */
    @GET("/app/priratro/storefront/{storefrontId}/")
    suspend fun fetchStorefrontPage(
        @Path("storefrontId") storefrontId: String,
        @Header("Bol-App-M2-Hook-Id") m2HookId: String?,
        @Header("Bol-App-Referrer") referrer: String?,
        @Header("Bol-App-Resource") resource: String?
    ): Page
}
