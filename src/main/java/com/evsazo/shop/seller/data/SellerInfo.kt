package com.evsazo.shop.seller.data

/**
 * Domain model for seller information.
 */
data class SellerInfo(
    val label: String,
    val value: String
)
