/*
 * Pairs a campaign id with a list of shelf ids as one value.
 */
package com.evsazo.shop.campaign.details.data

data class CampaignDetailsRequest(
    val campaignId: Int,
    val shelfIds: List<String>
)
