package seller.ui

import ui.state.SellerState
import seller.section.SellerSection

class SellerStateMapper {
    /**
     * A null section yields null state. Non-clickable sections get a null onClick instead of the
     * seller, offer and selling-offer ids.
     */
    fun toState(sellerSection: SellerSection?, onClick: (String, String, String) -> Unit): SellerState? = sellerSection?.let {
        SellerState(
            title = it.title,
            ratingSection = it.ratingSection,
            onClick = if (it.isClickable) {
                SellerState.SellerOnClick(
                    sellerId = it.sellerId,
                    offerId = it.offerId,
                    sellingOfferId = it.sellingOfferId,
                    onClick = onClick
                )
            } else {
                null
            }
        )
    }
}
