/*
 * Groups a titled cost breakdown: a list of cost lines plus one total line.
 */
package com.evsazo.shop.select

data class CostOverviewResponse(
        val title: String,
        val subtitle: String,
        val calculatedCostSummary: List<CalculatedCostResponse>,
        val calculatedCostTotal: CalculatedCostTotalResponse
)
