/*
 * Describes one recommended product. Product id, title, seller label and measurements are
 * required. Offer ids, promotion labels, selection data, image and pricing may each be null, so
 * consumers must handle every missing case.
 */
package com.evsazo.shop.recommendations.addonpage.data.response

import com.evsazo.shop.product.data.response.PricingResponse
import com.evsazo.shop.product.data.response.PromotionLabelsResponse
import com.evsazo.shop.product.data.response.SelectProductResponse

data class RecommendationResponse(
    val productId: String,
    val offerId: String?,
    val sellingOfferId: String?,
    val title: String,
    val promotionLabels: PromotionLabelsResponse?,
    val selectProductResponse: SelectProductResponse?,
    val imageUrl: String?,
    val pricing: PricingResponse?,
    val sellerLabel: String,
    val measurements: RecommendationAnalyticsResponse
)
