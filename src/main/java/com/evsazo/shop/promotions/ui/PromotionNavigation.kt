package com.evsazo.shop.promotions.ui

/**
 * Navigation commands of the Promotions screen.
 */
sealed class PromotionNavigation {
    /** Navigates up from the Promotions screen. */
    data object NavigateUp : PromotionNavigation()

    /** Opens the category [categoryId] for [promoCode] with the given [filters]. */
    data class OpenCategory(
        val categoryId: String,
        val promoCode: String,
        val filters: List<String>,
    ) : PromotionNavigation()

    /** Opens the personal deals for [promoCode]. */
    data class OpenPersonalDeals(val promoCode: String) : PromotionNavigation()

    /** Opens the product details for [productId] ([hookId] identifies the promotion hook). */
    data class OpenProductDetails(
        val productId: String,
        val promoCode: String,
        val hookId: String?,
    ) : PromotionNavigation()

    /** Opens the day deal at [url]. */
    data class OpenEvleRix(val url: String, val promoCode: String?) : PromotionNavigation()

}
