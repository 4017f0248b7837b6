/*
 * Holds a description and price text with no quantity; the shipping summary reuses it for its
 * rows.
 */
package com.evsazo.shop.select

data class CalculatedCostTotalResponse(
        val description: String,
        val totalPrice: String
)
