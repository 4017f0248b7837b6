/*
 * Holds a parsed home campaign: a code, a main title, an optional subtitle and its campaign
 * products.
 */
package com.evsazo.shop.home.data.response

import com.evsazo.shop.campaign.carousel.data.response.CampaignProductResponse
import app.home.components.HomeComponent

data class HomeCampaignResponse(
    val data: Data,
) : HomeComponent(HomeComponentType.CAMPAIGN) {

    data class Data(
        val code: String,
        val mainTitle: String,
        val subtitle: String?,
        val products: List<CampaignProductResponse>,
    )
}
