/*
 * Adapts a two-argument move callback into a one-argument function that always passes false for
 * isBulkEdit.
 */
package app.wishlist

internal data class OnExistingWishList(
    private val onMove: (wishListId: String?, isBulkEdit: Boolean) -> Unit
) : (String) -> Unit {
    override fun invoke(wishListId: String) {
        onMove.invoke(wishListId, false)
    }
}
