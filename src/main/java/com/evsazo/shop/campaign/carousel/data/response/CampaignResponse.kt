/*
 * Groups a titled campaign's products; only title, campaignName and products are non-null.
 */
package com.evsazo.shop.campaign.carousel.data.response

data class CampaignResponse(
    val title: String,
    val mainTitle: String?,
    val titleExt: String?,
    val subChannel: String?,
    val campaignName: String,
    val products: List<CampaignProductResponse>
)
