/*
 * Converts the calculator network response into UI models. Each optional overview section stays
 * null when the response lacks it, and every cost line, summary entry or total becomes a
 * CalculatedCost.
 */
package app.di3

import app.select.calculator.CalculatedCost
import app.select.calculator.CostOverview
import app.select.calculator.SelectCalculator
import app.select.calculator.ShippingOverview
import com.evsazo.shop.select.CalculatedCostResponse
import com.evsazo.shop.select.CalculatedCostTotalResponse
import com.evsazo.shop.select.SelectCalculatorResponse
import com.evsazo.shop.select.ShippingCostTotalResponse

internal fun SelectCalculatorResponse.toUiModel(): SelectCalculator {
	return SelectCalculator(
		costOverview = costOverview?.run {
			CostOverview(
				title = title,
				subtitle = subtitle,
				costSummary = calculatedCostSummary.map { it.toCostLine() },
				costTotal = calculatedCostTotal.toCostTotal()
			)
		},
		shippingOverview = shippingOverview?.run {
			ShippingOverview(
				title = title,
				costSummary = shippingCostSummary.map { it.toCostTotal() },
				costTotal = shippingCostTotal.toShippingCostTotal()
			)
		},
		tracking = tracking
	)
}

private fun CalculatedCostResponse.toCostLine(): CalculatedCost {
	return CalculatedCost(
		quantity = quantity,
		description = description,
		totalPrice = totalPrice
	)
}

/**
 * Totals pass only description and price; quantity is not set.
 */
private fun CalculatedCostTotalResponse.toCostTotal(): CalculatedCost {
	return CalculatedCost(
		description = description,
		totalPrice = totalPrice
	)
}

/**
 * The shipping total's benefit fills the totalPrice slot.
 */
private fun ShippingCostTotalResponse.toShippingCostTotal(): CalculatedCost {
	return CalculatedCost(
		description = description,
		totalPrice = benefit
	)
}
