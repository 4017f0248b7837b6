/*
 * Wraps the list of wishlists, each a WishListResponse, in one object.
 */
package com.evsazo.shop.wishlist.data.response

data class WishListsResponse(val wishlists: List<WishListResponse>)
