/*
 * Data class wrapping one string id, with value-based equality and copy.
 */
package com.evsazo.shop.wishlist.localstorage.data.model

data class AddWishListItemRequest(
    val id: String,
)
