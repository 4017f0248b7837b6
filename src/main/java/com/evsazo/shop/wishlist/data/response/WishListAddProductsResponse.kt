/*
 * Holds an add outcome as status, message and undo text strings.
 */
package com.evsazo.shop.wishlist.data.response

data class WishListAddProductsResponse(val status: String,
                                       val message: String,
                                       val undoMessage: String)
