/*
 * Pairs the shipping total's description with benefit text in place of a price.
 */
package com.evsazo.shop.select

data class ShippingCostTotalResponse(
        val description: String,
        val benefit: String
)
