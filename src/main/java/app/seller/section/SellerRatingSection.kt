/*
 * Pairs a seller rating state with the text shown beside it.
 */
package app.seller.section

import com.evsazo.shop.seller.SellerRatingState

data class SellerRatingSection(
    val text: String,
    val rating: SellerRatingState
)
