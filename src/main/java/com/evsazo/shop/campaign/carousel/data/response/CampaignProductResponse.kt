/*
 * Describes one product inside a campaign, combining its own texts with pricing, promotion label,
 * select-product and M2Response parts from other packages.
 */
package com.evsazo.shop.campaign.carousel.data.response

import com.evsazo.shop.analytics.m2.network.response.M2Response
import com.evsazo.shop.product.data.response.PricingResponse
import com.evsazo.shop.product.data.response.PromotionLabelsResponse
import com.evsazo.shop.product.data.response.SelectProductResponse

/**
 * Only id and title are non-null, so every other field, including the whole-number rating, needs a
 * null check before use.
 */
data class CampaignProductResponse(
    val id: String,
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val promoCode: String?,
    val reviewsCountLabel: String?,
    val rating: Int?,
    val pricing: PricingResponse?,
    val promotionLabels: PromotionLabelsResponse?,
    val selectProduct: SelectProductResponse?,
    val m2: M2Response?
)
