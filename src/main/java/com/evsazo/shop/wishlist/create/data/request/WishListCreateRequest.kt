/*
 * Request body for a new wish list, which is private and empty unless set, with items referenced
 * by id.
 */
package com.evsazo.shop.wishlist.create.data.request

data class WishListCreateRequest(
    val name: String,
    val publicList: Boolean = false,
    val wishlistItems: List<Item> = listOf()
) {
    data class Item(
        val id: String
    )
}
