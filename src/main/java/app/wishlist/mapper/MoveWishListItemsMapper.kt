/*
 * Builds bulk result data from a move-items response, mapping the raw status through
 * Status.fromValue and copying the message, undo text and items.
 */
package app.wishlist.mapper

import com.evsazo.shop.wishlist.data.response.MoveWishListItemsResponse
import wishlist.WishListBulkResultData
import wishlist.WishListBulkResultData.Status

internal fun MoveWishListItemsResponse.toMoveWishListResult(): WishListBulkResultData =
    WishListBulkResultData(
        status = Status.fromValue(this.status),
        message = this.message,
        undo = this.undoMessage,
        items = this.items
    )
