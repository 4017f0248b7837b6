/*
 * Carries the personal-deals carousel payload, whose fields match the new-for-you carousel
 * exactly.
 */
package com.evsazo.shop.home.data.response

import com.evsazo.shop.campaign.carousel.data.response.CampaignProductResponse
import app.home.components.HomeComponent

/**
 * The PROMOTIONALFEED_CAROUSEL tag passed to HomeComponent is what tells the two apart.
 */
data class HomePersonalDealsCarouselResponse(
    val data: Data
): HomeComponent(HomeComponentType.PROMOTIONALFEED_CAROUSEL) {
    data class Data(
        val title: String,
        val action: String,
        val promoCode: String,
        val products: List<CampaignProductResponse>
    )
}
