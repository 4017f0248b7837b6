package app.select.calculator

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

/** What the Select savings calculator shows: the costs and, when known, the shipping saved. */
data class SelectCalculator(
    val costOverview: CostOverview?,
    val shippingOverview: ShippingOverview?,
    val tracking: AdobeAnalyticsPayload?,
)
