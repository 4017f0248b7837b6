/*
 * Holds the single string id returned after creating a wishlist.
 */
package com.evsazo.shop.wishlist.create.data.response

data class WishListCreateResponse(val id: String)
