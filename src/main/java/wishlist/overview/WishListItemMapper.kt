package wishlist.overview

import wishlist.WishListOverviewItem
import wishlist.overview.compose.WishlistSummaryState

/**
 * Turns a wish list of the overview into the summary row the screen draws.
 */
interface WishListItemMapper {

    fun map(
        wishListOverviewItem: WishListOverviewItem,
        onSummaryClicked: (String, String) -> Unit
    ): WishlistSummaryState
}
