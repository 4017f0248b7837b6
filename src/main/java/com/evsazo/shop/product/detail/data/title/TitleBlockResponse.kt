/*
 * Groups the parts of a title block under one required id. The title, rating, brand, condition,
 * pricing, promotion and discount info are all nullable, so code reading them must handle each one
 * being absent.
 */
package com.evsazo.shop.product.detail.data.title

import com.evsazo.shop.product.data.response.PricingResponse
import com.evsazo.shop.product.detail.data.brand.PartyComponentResponse
import com.evsazo.shop.reviews.data.reviewsection.RatingResponse

data class TitleBlockResponse(
    val id: String,
    val title: String?,
    val averageRating: RatingResponse?,
    val brand: PartyComponentResponse?,
    val condition: ConditionComponentResponse?,
    val pricing: PricingResponse?,
    val promotion: PromotionLabelsComponentResponse?,
    val selectDiscountInfo: SelectInfoDiscountComponent?
)
