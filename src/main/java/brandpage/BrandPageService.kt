/*
 * Retrofit interface with one suspend call per brand page type, each returning the server-driven
 * Page.
 */
package brandpage

import com.evsazo.sdui.client.model.Page
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * Fetches the brand pages rendered as simple-shop pages.
 */
internal interface BrandPageService {

    /**
     * The leading "/" makes Retrofit resolve the path from the base URL's host root. Any of the
     * three headers whose value is null is left out of the request.
     */
    @GET("/app/priratro/brand/{brandId}/")
    suspend fun fetchBrandPage(
        @Path("brandId") brandId: String,
        @Header("Bol-App-M2-Hook-Id") m2HookId: String?,
        @Header("Bol-App-Referrer") referrer: String?,
        @Header("Bol-App-Resource") resource: String?
    ): Page

    /**
     * Both path values are URL-encoded by Retrofit, so a campaign name with spaces or slashes
     * stays one path segment.
     */
    @GET("/app/priratro/brand/{brandId}/campaign/{campaignName}/")
    suspend fun fetchBrandCampaignPage(
        @Path("brandId") brandId: String,
        @Path("campaignName") campaignName: String,
        @Header("Bol-App-M2-Hook-Id") m2HookId: String?,
        @Header("Bol-App-Referrer") referrer: String?,
        @Header("Bol-App-Resource") resource: String?
    ): Page
}
