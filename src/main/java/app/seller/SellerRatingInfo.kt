package app.seller

import com.evsazo.shop.seller.SellerRatingState

/**
 * ratingSummary holds one label per Int key.
 */
data class SellerRatingInfo(
    val title: String,
    val rating: SellerRatingState,
    val description: String,
    val ratingSummary: Map<Int, String>
)
