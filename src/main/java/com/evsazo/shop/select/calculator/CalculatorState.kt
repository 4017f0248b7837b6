/*
 * Models the select calculator screen as a closed set of states, each carrying a name, optional
 * select data and optional analytics tracking. Only the calculator and benefits states can carry
 * tracking, because the other subclasses pass null for it to the base.
 */
package com.evsazo.shop.select.calculator

import app.select.calculator.CostOverview
import app.select.calculator.SelectCalculatorDestination
import app.select.calculator.ShippingOverview
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.user.country.Country
import select.SelectData

/**
 * Subclasses override these open properties, and some narrow selectData to non-null, so code
 * holding the base type must still handle null.
 */
internal sealed class CalculatorState(open val name: String, open val selectData: SelectData?, open val tracking: AdobeAnalyticsPayload?) {

    data class SelectCalculatorState(override val name: String, val costOverview: CostOverview, val shippingOverview: ShippingOverview?, override val selectData: SelectData, override val tracking: AdobeAnalyticsPayload?): CalculatorState(name, selectData, tracking)

    data class SelectBenefitsState(
        override val name: String,
        override val selectData: SelectData,
        val source: SelectCalculatorDestination,
        override val tracking: AdobeAnalyticsPayload?,
        val country: Country
    ): CalculatorState(name, selectData, tracking)

    data class LoadingState(override val name: String, override val selectData: SelectData?): CalculatorState(name, selectData, null)

    /**
     * Singleton with an empty name and no select data or tracking.
     */
    data object InitialLoadingState: CalculatorState("", null, null)

    data class ErrorState(override val name: String, override val selectData: SelectData): CalculatorState(name, selectData, null)
}
