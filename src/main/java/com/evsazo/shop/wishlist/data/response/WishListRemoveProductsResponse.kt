/*
 * Holds a removal outcome: status and message strings plus the item id list.
 */
package com.evsazo.shop.wishlist.data.response

data class WishListRemoveProductsResponse(val status: String,
                                          val message: String,
                                          val items: List<String>)
