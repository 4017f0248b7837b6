/*
 * Carries one offer's price, condition, availability, seller and selection details as a
 * serializable value, and derives a rating state for display from the seller data.
 */
package com.evsazo.shop.product.data.offer

import com.evsazo.shop.product.data.seller.Seller
import com.evsazo.shop.seller.SellerRatingState
import java.io.Serializable

//Product identifications to unique one offer data
data class Offer(
    val id: String,
    val bolcom: Boolean? = null,
    val condition: String? = null,
    val price: String? = null,
    val listPrice: String? = null,
    val availabilityDescription: String? = null,
    val comment: String? = null,
    val seller: Seller? = null,
    val selectOffer: SelectOffer? = null,
    val sellingOfferId: String?,
    val serviceCosts: String? = null
) : Serializable {

    companion object {
        /**
         * Fixed serialization version, so Java serialization of offers stays matched across
         * compatible class changes.
         */
        private const val serialVersionUID = -6926676768660942602L
    }

    val sellerRating: SellerRatingState
        get() {
            val sellerRatingObject = seller?.sellerRating
            val rating = sellerRatingObject?.sellerRating
            return when {
                // Checked first: a true bolcom flag yields Bol whatever the seller's rating is.
                bolcom == true -> SellerRatingState.Bol
                rating == null -> SellerRatingState.Unrated
                // "0" and "-" count as no rating; for example "4.5" with topSeller true gives
                // TopRated("4.5"), otherwise Rated("4.5").
                rating != "0" && rating != "-" -> {
                    if (seller?.topSeller == true) {
                        SellerRatingState.TopRated(rating)
                    } else {
                        SellerRatingState.Rated(rating)
                    }
                }
                else -> SellerRatingState.Unrated
            }
        }
}
