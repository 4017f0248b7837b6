package app.wishlist.host

/**
 * Sealed, so a when over these events must cover every case.
 */
sealed class WishListEvent {
    data class ShowBottomSheet(
        val wishListData: BottomSheetUi,
        val wishLists: List<Any>,
    ) : WishListEvent()

    data class ShowResult(
        val success: Boolean,
        val operation: ProductPageController,
    ) : WishListEvent()

    data object ShowError : WishListEvent()
}
