/*
 * A function object that hands its stored onMove callback to onNewWishListClicked when invoked;
 * data class equality compares both stored functions.
 */
package app.wishlist

internal data class OnNewWishList(
    private val onNewWishListClicked: (onMove: (wishListId: String?, isBulkEdit: Boolean) -> Unit) -> Unit,
    private val onMove: (wishListId: String?, isBulkEdit: Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onNewWishListClicked.invoke(onMove)
    }
}
