/*
 * Pairs a SellerInfo with a separate title string as one immutable value.
 */
package com.evsazo.shop.product.detail.data.seller

data class Seller(
    val seller: SellerInfo,
    val title: String
)
