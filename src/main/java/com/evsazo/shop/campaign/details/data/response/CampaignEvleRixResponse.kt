package com.evsazo.shop.campaign.details.data.response

import com.evsazo.shop.evlerix.data.response.EvleRixLinkResponse
import com.evsazo.shop.evlerix.data.response.EvleRixResponse
import com.evsazo.shop.product.data.response.PricingResponse
import java.time.LocalDate

/**
 * Overrides every EvleRixResponse property, so campaign deals can go wherever a EvleRixResponse is
 * expected; only dealType, disclaimer, promoParameter and pricing may be null.
 */
data class CampaignEvleRixResponse(
    override val title: String,
    override val subtitle: String,
    override val dealType: String?,
    override val disclaimer: String?,
    override val promoParameter: String?,
    override val endDate: LocalDate,
    override val pricing: PricingResponse?,
    override val link: EvleRixLinkResponse,
    override val imageLink: EvleRixLinkResponse,
    override val isSingleProductDeal :Boolean
): EvleRixResponse
