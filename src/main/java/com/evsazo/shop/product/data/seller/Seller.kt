/*
 * Holds a seller's profile, and every field defaults to null except topSeller, which callers must
 * always pass.
 */
package com.evsazo.shop.product.data.seller

data class Seller(
    val displayName: String? = null,
    val id: String? = null,
    val logo: String? = null,
    val sellerRating: SellerRating? = null,
    val sellerType: String? = null,
    val topSeller: Boolean,
    val url: String? = null
)
