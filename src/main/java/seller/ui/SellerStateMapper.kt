/*
 * Builds a SellerState from a nullable SellerSection, returning null when the section is null and
 * passing its title and rating section through.
 */
package seller.ui

import ui.state.SellerState
import app.seller.section.SellerSection
import seller.SellerClickListener

class SellerStateMapper {
    fun toState(sellerSection: SellerSection?, onClick: SellerClickListener): SellerState? = sellerSection?.let {
        SellerState(
            title = it.title,
            ratingSection = it.ratingSection,
            onClick = if (it.isClickable) {
                // Only clickable sections get an OnClick bundling the three ids with the listener,
                // otherwise the Section receives a null click action.
                SellerState.OnClick(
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
