/*
 * Wraps one seller name, which is nullable, so callers must handle null.
 */
package com.evsazo.shop.wishlist.overview.data.model

data class WishListSellerResponse(
    val name: String?
)
