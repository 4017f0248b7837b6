/*
 * Holds a parsed brand deals carousel: a list of brands, each with an icon, optional M2 data and
 * its own campaign products.
 */
package com.evsazo.shop.home.data.response

import com.evsazo.shop.analytics.m2.network.response.M2Response
import com.evsazo.shop.campaign.carousel.data.response.CampaignProductResponse
import app.home.components.HomeComponent

/**
 * Tags itself BRANDS_DEALS, the entry that maps back to this class.
 */
data class HomeBrandsDealsCarouselResponse(
    val data: Data,
) : HomeComponent(HomeComponentType.BRANDS_DEALS) {

    data class Data(
        val brands: List<Brand>,
    ) {
        data class Brand(
            val id: String,
            val name: String,
            val iconUrl: String,
            val m2: M2Response?,
            val products: List<CampaignProductResponse>,
        )
    }
}
