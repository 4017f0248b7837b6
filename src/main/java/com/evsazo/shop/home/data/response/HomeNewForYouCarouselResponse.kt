/*
 * Carries one home carousel's payload: a title, an action, a promo code and a product list, none
 * of them nullable.
 */
package com.evsazo.shop.home.data.response

import com.evsazo.shop.campaign.carousel.data.response.CampaignProductResponse
import app.home.components.HomeComponent

/**
 * Passes NEW_FOR_YOU_FEED_CAROUSEL to HomeComponent, the only thing separating it from the
 * personal-deals carousel.
 */
data class HomeNewForYouCarouselResponse(
    val data: Data
): HomeComponent(HomeComponentType.NEW_FOR_YOU_FEED_CAROUSEL) {
    data class Data(
        val title: String,
        val action: String,
        val promoCode: String,
        val products: List<CampaignProductResponse>
    )
}
