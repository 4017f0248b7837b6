/*
 * Holds one cost line: a quantity, its description and a price kept as text.
 */
package com.evsazo.shop.select

data class CalculatedCostResponse(
        val quantity: Int,
        val description: String,
        val totalPrice: String
)
