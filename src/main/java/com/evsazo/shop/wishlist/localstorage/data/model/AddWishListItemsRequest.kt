/*
 * Wraps a list of AddWishListItemRequest values; nothing here rejects empty or duplicate entries.
 */
package com.evsazo.shop.wishlist.localstorage.data.model

data class AddWishListItemsRequest(
    val items: List<AddWishListItemRequest>,
)
