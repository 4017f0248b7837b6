package com.evsazo.shop.promotions.data.response

import com.evsazo.shop.evlerix.data.response.EvleRixLinkResponse
import com.evsazo.shop.evlerix.data.response.EvleRixResponse
import com.evsazo.shop.product.data.response.PricingResponse
import java.time.LocalDate

/**
 * Implements EvleRixResponse so shared day-deal code can read it. endDate, link and imageLink are
 * required; pricing, dealType, disclaimer and promoParameter may be null.
 */
data class PromotionsEvleRixResponse(
    override val title: String,
    override val subtitle: String,
    override val dealType: String?,
    override val disclaimer: String?,
    override val promoParameter: String?,
    override val endDate: LocalDate,
    override val pricing: PricingResponse?,
    override val link: EvleRixLinkResponse,
    override val imageLink: EvleRixLinkResponse,
    override val isSingleProductDeal: Boolean,
) : EvleRixResponse
