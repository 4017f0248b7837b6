/*
 * Titled shipping breakdown whose rows reuse the cost-total shape and that ends in a benefit
 * total.
 */
package com.evsazo.shop.select

data class ShippingOverviewResponse(
        val title: String,
        val shippingCostSummary: List<CalculatedCostTotalResponse>,
        val shippingCostTotal: ShippingCostTotalResponse
)
