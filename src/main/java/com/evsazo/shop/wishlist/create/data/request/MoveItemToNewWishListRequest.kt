/*
 * Request body holding only the title of the new wish list.
 */
package com.evsazo.shop.wishlist.create.data.request

data class MoveItemToNewWishListRequest(
    val title: String
)
