/*
 * Models the Promotions screen's user events as a sealed class, so an exhaustive `when` over them
 * needs a branch for each subtype below.
 */
package com.evsazo.shop.promotions.ui

/**
 * User events on the Promotions screen.
 */
sealed class PromotionEvent {
    data class Category(val categoryId: String, val promoCode: String) : PromotionEvent()
    data class WishListIcon(val productId: String, val hookId: String?) : PromotionEvent()
    data class Product(val productId: String, val promoCode: String, val hookId: String?) : PromotionEvent()
    data class MorePersonalDeals(val promoCode: String) : PromotionEvent()
    /**
     * The only event whose promoCode may be null.
     */
    data class EvleRix(val url: String, val promoCode: String?) : PromotionEvent()
    data object Back : PromotionEvent()
}
