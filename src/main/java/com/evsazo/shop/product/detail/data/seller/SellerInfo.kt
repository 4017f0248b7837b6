/*
 * Holds seller fields and derives a display rating state from them.
 */
package com.evsazo.shop.product.detail.data.seller

import com.evsazo.shop.seller.SellerRatingState

data class SellerInfo(
    val id: String,
    val displayName: String,
    val type: String,
    val rating: Float,
    val ratingText: String,
    val ratingTitle: String,
    val topSeller: Boolean,
) {
    /**
     * Order matters: a BOLCOM seller stays Bol even at rating 0, and a zero-rated top seller is
     * Unrated.
     */
    val sellerRating: SellerRatingState
        get() = when {
            isBol() -> SellerRatingState.Bol
            rating == 0f -> SellerRatingState.Unrated
            topSeller -> SellerRatingState.TopRated(ratingText)
            else -> SellerRatingState.Rated(ratingText)
        }

    fun isBol(): Boolean {
        // Exact, case-sensitive match.
        return type == TYPE_BOL_COM
    }

    companion object {
        const val TYPE_BOL_COM = "BOLCOM"
    }
}
