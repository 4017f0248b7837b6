package app.campaign2

import annotations.f_2
import com.evsazo.shop.campaign.carousel.data.response.SingleCampaignResponse

interface RecentlyViewedApi {
	/**
	 * Takes no arguments; the repository turns any failure into a null campaign.
	 */
	@f_2("/app/v2/campaigns/recently-viewed")
	suspend fun fetchRecentlyViewed(): SingleCampaignResponse
}
