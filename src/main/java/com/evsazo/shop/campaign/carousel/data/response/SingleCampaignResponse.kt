/*
 * Wraps exactly one CampaignResponse in a single non-null campaign field.
 */
package com.evsazo.shop.campaign.carousel.data.response

data class SingleCampaignResponse(
    val campaign: CampaignResponse
)
