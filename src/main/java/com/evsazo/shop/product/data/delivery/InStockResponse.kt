/*
 * Pairs a stock label with a non-null level drawn from two values.
 */
package com.evsazo.shop.product.data.delivery

data class InStockResponse(
    val label: String,
    val scarcityLevel: ScarcityLevelResponse,
)
