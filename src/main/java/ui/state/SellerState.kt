/*
 * Describes a seller row with a title, an optional rating section and an optional click. OnClick
 * binds the seller and offer ids to a listener.
 */
package ui.state

import app.seller.section.SellerRatingSection
import seller.SellerClickListener

data class SellerState(
    val title: String,
    val ratingSection: SellerRatingSection?,
    val onClick: (() -> Unit)?
) : ViewState() {
    /**
     * Invoking OnClick forwards all three ids unchanged, and two instances with the same ids and
     * listener compare equal.
     */
    data class OnClick(
        val sellerId: String,
        val offerId: String?,
        val sellingOfferId: String?,
        val onClick: SellerClickListener,
    ) : () -> Unit {
        override fun invoke() = perform()

        fun perform() {
            onClick.onSellerClick(sellerId, offerId, sellingOfferId)
        }
    }
}
