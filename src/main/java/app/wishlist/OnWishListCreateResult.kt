/*
 * A function object that forwards each CreateResult, together with the stored onMove callback, to
 * onNewWishListClicked. Instances are equal when both stored functions are equal.
 */
package app.wishlist

import app.productselection.CreateResult

internal data class OnWishListCreateResult(
    private val onNewWishListClicked: (CreateResult, onMove: (wishListId: String?, isBulkEdit: Boolean) -> Unit) -> Unit,
    private val onMove: (wishListId: String?, isBulkEdit: Boolean) -> Unit
) : (CreateResult) -> Unit {
    override fun invoke(result: CreateResult) {
        onNewWishListClicked.invoke(result, onMove)
    }
}
