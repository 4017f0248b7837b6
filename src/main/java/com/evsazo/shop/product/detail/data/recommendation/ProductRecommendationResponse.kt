/*
 * Holds one recommended product as a nested set of optional parts: display text and image, brand,
 * pricing and promotion labels, a product selection, sponsored and m2 tracking responses, and an
 * analytics payload for clicks.
 */
package com.evsazo.shop.product.detail.data.recommendation

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.analytics.m2.network.response.M2Response
import com.evsazo.shop.analytics.sponsored.SponsoredProductTrackingResponse
import com.evsazo.shop.product.data.response.PricingResponse
import com.evsazo.shop.product.data.response.PromotionLabelsResponse
import com.evsazo.shop.product.data.response.SelectProductResponse
import com.evsazo.shop.product.detail.data.brand.PartyComponentResponse

/**
 * Only id is non-nullable, so any code reading another field, including rating and the nested
 * responses, must handle null.
 */
data class ProductRecommendationResponse(
    val id: String,
    val sellerId: String?,
    val imageUrl: String?,
    val rating: Int?,
    val reviewsCountLabel: String?,
    val title: String?,
    val type: String?,
    val brand: PartyComponentResponse?,
    val pricing: PricingResponse?,
    val promotionLabels: PromotionLabelsResponse?,
    val sponsoredProductTracking: SponsoredProductTrackingResponse?,
    val m2: M2Response?,
    val summary: String?,
    val deliveryDescription: String?,
    val alternativeButtonLabel: String?,
    val selectProduct: SelectProductResponse?,
    val measurements: Analytics?
) {
    /**
     * Click analytics wrapper; onProductClick may still be null even when measurements itself is
     * present.
     */
    data class Analytics(
        val onProductClick: AdobeAnalyticsPayload?
    )
}
