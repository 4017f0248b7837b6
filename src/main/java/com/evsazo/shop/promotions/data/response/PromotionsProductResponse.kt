/*
 * Holds one promoted product; imageUrl, pricing, selectProduct, promotionLabels and m2 may be
 * null, so code reading them must handle missing values.
 */
package com.evsazo.shop.promotions.data.response

import com.evsazo.shop.analytics.m2.network.response.M2Response
import com.evsazo.shop.product.data.response.PricingResponse
import com.evsazo.shop.product.data.response.PromotionLabelsResponse
import com.evsazo.shop.product.data.response.SelectProductResponse

/**
 * Instances make up the topProducts list of PromotionsCategoryResponse.
 */
data class PromotionsProductResponse(
    val id: String,
    val title: String,
    val imageUrl: String?,
    val explicitContent: Boolean,
    val pricing: PricingResponse?,
    val selectProduct: SelectProductResponse?,
    val promotionLabels: PromotionLabelsResponse?,
    val m2: M2Response?,
)
