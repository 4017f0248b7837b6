/*
 * Groups several product requests into one list, which itself can't be null.
 */
package com.evsazo.shop.analytics.firebase.data

data class ProductsAnalyticsRequest(
    val items: List<ProductAnalyticsRequest>,
)
