/*
 * Combines the cost overview, the shipping overview and analytics tracking into one calculator
 * result, and any of the three may be null.
 */
package com.evsazo.shop.select

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class SelectCalculatorResponse(
        val costOverview: CostOverviewResponse?,
        val shippingOverview: ShippingOverviewResponse?,
        val tracking: AdobeAnalyticsPayload?
)
