/*
 * Wraps a list of item id strings to remove from a wishlist.
 */
package com.evsazo.shop.wishlist.data.request

data class WishListRemoveProductsRequest(val items: List<String>)
