/*
 * Carries alert data: one State for each toggle position, and whether a product alert is currently
 * set.
 */
package com.evsazo.shop.alert.data

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class AlertResponse(
    val toggleOff: State,
    val toggleOn: State,
    val hasProductAlert: Boolean,
) {
    data class State(
        val buttonText: String,
        val description: String,
        val disclaimer: String,
        val onClickMeasurements: AdobeAnalyticsPayload?,
    )
}
