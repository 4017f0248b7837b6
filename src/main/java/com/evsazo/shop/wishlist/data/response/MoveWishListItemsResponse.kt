/*
 * Holds a move outcome: status, message, the item id list, and separate undo text.
 */
package com.evsazo.shop.wishlist.data.response

data class MoveWishListItemsResponse(val status: String,
                                     val message: String,
                                     val items: List<String>,
                                     val undoMessage: String)
