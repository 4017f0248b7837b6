/*
 * Wraps a seller's name, which may be null, so every reader must handle its absence.
 */
package com.evsazo.shop.wishlist.details.data.response

data class SellerResponse(
    val name:String?
)
