package com.evsazo.shop.analytics.firebase.data

import java.math.BigDecimal

/**
 * Value object for a list of products containing all information relevant to analytics
 */
data class ProductsAnalyticsResponse(
    val currency: String?,
    val totalPrice: BigDecimal?,
    val totalShipping: BigDecimal?,
    val products: List<ProductAnalyticsResponse>?
)
