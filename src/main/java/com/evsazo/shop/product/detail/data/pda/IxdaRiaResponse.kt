/*
 * Data class of read-only fields carrying one item's text, image, rating, pricing, promotion,
 * sponsored-tracking and m2 response values.
 */
package com.evsazo.shop.product.detail.data.pda

import com.evsazo.shop.analytics.m2.network.response.M2Response
import com.evsazo.shop.analytics.sponsored.SponsoredProductTrackingResponse
import com.evsazo.shop.product.data.response.PricingResponse
import com.evsazo.shop.product.data.response.PromotionLabelsResponse

/**
 * Only id is non-nullable; every other field may be null, so readers must handle absent values.
 */
data class IxdaRiaResponse(
    val id: String,
    val sellerId: String?,
    val title: String?,
    val ixdaRiaTitle: String?,
    val brand: String?,
    val imageUrl: String?,
    val pricing: PricingResponse?,
    val promotionLabels: PromotionLabelsResponse?,
    val rating: Int?,
    val reviewsCountLabel: String?,
    val sponsoredProductTracking: SponsoredProductTrackingResponse?,
    val m2: M2Response?,
)
