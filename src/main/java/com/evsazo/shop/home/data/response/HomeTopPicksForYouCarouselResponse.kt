/*
 * Holds one home component tagged with the top-picks feed carousel type, whose data pairs a title,
 * action and promo code with a product list.
 */
package com.evsazo.shop.home.data.response

import com.evsazo.shop.campaign.carousel.data.response.CampaignProductResponse
import app.home.components.HomeComponent

data class HomeTopPicksForYouCarouselResponse(
    val data: Data,
) : HomeComponent(
    type = HomeComponentType.TOP_PICKS_FOR_YOU_FEED_CAROUSEL,
) {
    data class Data(
        val title: String,
        val action: String,
        val promoCode: String,
        val products: List<CampaignProductResponse>,
    )
}
