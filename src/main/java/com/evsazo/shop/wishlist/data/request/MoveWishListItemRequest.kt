/*
 * Carries the one target wishlist id for moving an item elsewhere.
 */
package com.evsazo.shop.wishlist.data.request

data class MoveWishListItemRequest(val targetWishlistId: String)
