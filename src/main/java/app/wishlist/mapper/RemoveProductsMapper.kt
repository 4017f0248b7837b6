/*
 * Builds bulk result data from a remove-products response, mapping the raw status and copying the
 * message and items, with undo always an empty string.
 */
package app.wishlist.mapper

import com.evsazo.shop.wishlist.data.response.WishListRemoveProductsResponse
import wishlist.WishListBulkResultData
import wishlist.WishListBulkResultData.Status

internal fun WishListRemoveProductsResponse.toRemoveProductsResult(): WishListBulkResultData =
    WishListBulkResultData(
        status = Status.fromValue(this.status),
        message = this.message,
        undo = "",
        items = this.items
    )
