package com.evsazo.shop.analytics.firebase.data

import java.math.BigDecimal

/**
 * Value object containing all product details relevant to analytics including count
 */
data class ProductAnalyticsResponse(
    val id: String?,
    val name: String?,
    val price: BigDecimal?,
    val shipping: BigDecimal?,
    val categories: List<String>?,
    val brand: String?,
    val sellerCategory: String?,
    val seller: String?,
    val promo: String?,
    val orderable: String?,
    val chunk: String?,
    val brick: String?,
    val count: Int?
)
