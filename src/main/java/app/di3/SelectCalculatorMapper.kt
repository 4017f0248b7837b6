package app.di3

import app.select.calculator.CalculatedCost
import app.select.calculator.CostOverview
import app.select.calculator.SelectCalculator
import app.select.calculator.ShippingOverview
import com.evsazo.shop.select.CalculatedCostResponse
import com.evsazo.shop.select.CalculatedCostTotalResponse
import com.evsazo.shop.select.SelectCalculatorResponse
import com.evsazo.shop.select.ShippingCostTotalResponse

/**
 * A missing cost or shipping overview stays null and does not fail the whole mapping.
 */
internal fun SelectCalculatorResponse.toUiModel(): SelectCalculator {
	return SelectCalculator(
		costOverview = costOverview?.run {
			CostOverview(
				title = title,
				subtitle = subtitle,
				calculatedCostSummary = calculatedCostSummary.map { it.toCostLine() },
				calculatedCostTotal = calculatedCostTotal.toCostTotal()
			)
		},
		shippingOverview = shippingOverview?.run {
			ShippingOverview(
				title = title,
				shippingCostSummary = shippingCostSummary.map { it.toCostTotal() },
				shippingCostTotal = shippingCostTotal.toShippingCostTotal()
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

private fun CalculatedCostTotalResponse.toCostTotal(): CalculatedCost {
	return CalculatedCost(
		description = description,
		totalPrice = totalPrice
	)
}

/**
 * The benefit amount fills the totalPrice slot of the shipping total.
 */
private fun ShippingCostTotalResponse.toShippingCostTotal(): CalculatedCost {
	return CalculatedCost(
		description = description,
		totalPrice = benefit
	)
}
