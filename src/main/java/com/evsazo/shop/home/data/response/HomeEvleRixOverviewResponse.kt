/*
 * Describes a home component tagged DAY_DEAL_OVERVIEW that carries a title, subtitle, campaign
 * products and a show-more action.
 */
package com.evsazo.shop.home.data.response

import com.evsazo.shop.analytics.m2.network.response.M2Response
import com.evsazo.shop.campaign.carousel.data.response.CampaignProductResponse
import app.home.components.HomeComponent

data class HomeEvleRixOverviewResponse(
    val data: Data,
) : HomeComponent(
    HomeComponentType.DAY_DEAL_OVERVIEW,
) {
    data class Data(
        val title: String,
        val subtitle: String,
        val showMoreAction: ShowMoreAction,
        val products: List<CampaignProductResponse>,
    )

    /**
     * m2 is nullable, so a show-more action may arrive without M2 data.
     */
    data class ShowMoreAction(
        val action: String,
        val m2: M2Response?,
    )
}
