/*
 * Describes one titled recommendation list with its products and optional details, and classifies
 * the list by comparing its type string against fixed constants.
 */
package com.evsazo.shop.product.detail.data.recommendation

data class RecommendationsListResponse(
    val title: String,
    val type: String,
    val products: List<ProductRecommendationResponse>,
    val details: DetailsResponse?
) {
    /**
     * Exact, case-sensitive match, so any other type string gives false for both checks.
     */
    val isRecentlyViewed: Boolean
        get() = type == RECOMMENDATIONS_TYPE_RECENTLY_VIEWED

    val isLookCarousel: Boolean
        get() = type == RECOMMENDATIONS_TYPE_SHOP_THE_LOOK

    /**
     * Only two of these values feed the getters above.
     */
    companion object {
        const val RECOMMENDATIONS_TYPE_SPONSORED = "SPONSORED"
        const val RECOMMENDATIONS_TYPE_OFTEN_BOUGHT_TOGETHER = "OFTEN_BOUGHT_TOGETHER"
        const val RECOMMENDATIONS_TYPE_SHOP_THE_LOOK = "SHOP_THE_LOOK"
        const val RECOMMENDATIONS_TYPE_RECENTLY_VIEWED = "RECENTLY_VIEWED"
        const val RECOMMENDATIONS_TYPE_RECOMMENDATIONS = "RECOMMENDATIONS"
    }
}
