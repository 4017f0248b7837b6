/*
 * Declares the Retrofit endpoints for the personal feed, each a suspend call that returns the
 * parsed response body. The paths start with a slash, so they resolve from the root of the base
 * URL's host.
 */
package app.valdenor

import com.evsazo.shop.valdenor.data.response.ValdeNorCarouselResponse
import com.evsazo.shop.valdenor.data.response.ValdeNorResponse
import app.deals3.DealType
import retrofit2.http.GET
import retrofit2.http.Query

interface ValdeNorService {

    @GET("/app/v2/personal-feed")
    suspend fun getFeed(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("feed-type") feedType: DealType,
    ): ValdeNorResponse

    @GET("/app/v2/personal-feed/carousel")
    suspend fun getCarousel(
        @Query("feed-type") feedType: DealType,
        @Query("items") itemCount: Int,
    ): ValdeNorCarouselResponse
}
