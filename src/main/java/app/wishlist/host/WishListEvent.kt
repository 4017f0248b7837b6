/*
 * Sealed set of three events: open a bottom sheet with lists, report a mutation's outcome, or
 * signal an error.
 */
package app.wishlist.host

import wishlist.WishList

sealed class WishListEvent {
    data class ShowBottomSheet(
        val wishListData: RequestSpec,
        val wishLists: List<WishList>,
    ) : WishListEvent()

    data class ShowResult(
        val success: Boolean,
        val operation: MutationType,
    ) : WishListEvent()

    /**
     * Carries no data, so every error event is the same single object.
     */
    data object ShowError : WishListEvent()
}
