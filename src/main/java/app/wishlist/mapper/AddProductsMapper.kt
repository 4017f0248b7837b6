/*
 * Builds bulk result data from an add-products response, mapping the raw status through
 * Status.fromValue and copying the message and undo text.
 */
package app.wishlist.mapper

import com.evsazo.shop.wishlist.data.response.WishListAddProductsResponse
import wishlist.WishListBulkResultData
import wishlist.WishListBulkResultData.Status

internal fun WishListAddProductsResponse.toAddProductsResult(): WishListBulkResultData =
    WishListBulkResultData(
        status = Status.fromValue(this.status),
        message = this.message,
        undo = this.undoMessage
    )
