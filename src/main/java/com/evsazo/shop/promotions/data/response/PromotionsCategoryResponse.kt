/*
 * Holds one promotions category with its id, name, top products and an optional M2Response.
 */
package com.evsazo.shop.promotions.data.response

import com.evsazo.shop.analytics.m2.network.response.M2Response

data class PromotionsCategoryResponse(
    val categoryId: String,
    val categoryName: String,
    val topProducts: List<PromotionsProductResponse>,
    val m2: M2Response?,
)
