/*
 * Describes one wishlist; totalNumberOfItems is its own Int, not computed from productIds here.
 */
package com.evsazo.shop.wishlist.data.response

data class WishListResponse(val id: String,
                            val name: String,
                            val isPublic: Boolean,
                            val totalNumberOfItems: Int,
                            val productIds: List<String>)
