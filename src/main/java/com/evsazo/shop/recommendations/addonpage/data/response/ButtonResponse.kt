/*
 * Pairs a button label with its required on-click analytics payload.
 */
package com.evsazo.shop.recommendations.addonpage.data.response

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class ButtonResponse(
    val title: String,
    val onClickMeasurement: AdobeAnalyticsPayload
)
