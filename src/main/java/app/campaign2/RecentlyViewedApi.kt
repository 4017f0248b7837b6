/*
 * Declares the Retrofit endpoint that fetches the recently viewed campaign with a suspend call.
 */
package app.campaign2

import retrofit2.http.GET
import com.evsazo.shop.campaign.carousel.data.response.SingleCampaignResponse

interface RecentlyViewedApi {
	@GET("/app/v2/campaigns/recently-viewed")
	suspend fun fetchRecentlyViewed(): SingleCampaignResponse
}
