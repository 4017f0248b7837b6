/*
 * Wraps a list of item id strings to add to a wishlist.
 */
package com.evsazo.shop.wishlist.data.request

data class WishListAddProductsRequest(val items: List<String>)
