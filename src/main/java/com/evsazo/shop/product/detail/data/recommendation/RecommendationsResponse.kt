/*
 * Top-level container for all recommendation lists, which may be empty.
 */
package com.evsazo.shop.product.detail.data.recommendation

data class RecommendationsResponse(
    val lists: List<RecommendationsListResponse>
)
