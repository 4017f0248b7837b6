/*
 * Describes a seller row, where the offer ids and the rating section may be absent.
 */
package app.seller.section

data class SellerSection(
    val title: String,
    val isClickable: Boolean,
    val sellerId: String,
    val offerId: String?,
    val sellingOfferId: String?,
    val ratingSection: SellerRatingSection?
)
