/*
 * Pairs a destination wishlist id with the item ids to move there.
 */
package com.evsazo.shop.wishlist.data.request

data class MoveWishListItemsRequest(val destinationWishlistId: String,
                                    val items: List<String>)
