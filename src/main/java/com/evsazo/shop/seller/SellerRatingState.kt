package com.evsazo.shop.seller

/**
 * How a seller's rating shows: the shop itself, no rating yet, a rating, or a top rating.
 */
sealed class SellerRatingState {
    data object Bol : SellerRatingState()

    data object Unrated : SellerRatingState()

    data class Rated(val rating: String) : SellerRatingState()

    data class TopRated(val rating: String) : SellerRatingState()
}
