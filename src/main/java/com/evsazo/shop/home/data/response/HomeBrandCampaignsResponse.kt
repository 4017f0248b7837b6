/*
 * Models a home screen component of type BRAND_CAMPAIGNS, which wraps a list of campaigns that
 * each pair a brand's name and logo with colored titles, an image and a link.
 */
package com.evsazo.shop.home.data.response

import app.home.components.HomeComponent

class HomeBrandCampaignsResponse(
    val data: Data
) : HomeComponent(HomeComponentType.BRAND_CAMPAIGNS) {

    data class Data(
        val brandCampaigns: List<BrandCampaign>
    )

    data class BrandCampaign(
        val brand: Brand,
        val title: String,
        val titleColor: BrandColor,
        val subTitle: String,
        val subTitleColor: BrandColor,
        val backgroundColor: BrandColor,
        val imageUrl: String,
        val linkUrl: String,
        val promoCode: String?
    )

    data class Brand(
        val name: String,
        val logoUrl: String
    )

    /**
     * Holds two color strings, one for the light variant and one for the dark variant.
     */
    data class BrandColor(
        val light: String,
        val dark: String
    )
}
