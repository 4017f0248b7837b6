/*
 * Top-level promotions data; categoriesTotalCount is its own field, not derived from
 * categories.size.
 */
package com.evsazo.shop.promotions.data.response

import com.evsazo.shop.analytics.m2.network.response.M2Response

data class PromotionsResponse(
    val categoriesTotalCount: Int,
    val categories: List<PromotionsCategoryResponse>,
    val m2: M2Response?,
)
