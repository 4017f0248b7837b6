package app.seller

import com.evsazo.shop.seller.SellerRatingState

/**
 * ratingSummary holds one value per label.
 */
data class SellerRatingInfo(
    val title: String,
    val rating: SellerRatingState,
    val description: String,
    val ratingSummary: Map<String, String>
)
