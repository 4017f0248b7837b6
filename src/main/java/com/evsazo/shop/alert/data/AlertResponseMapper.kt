package com.evsazo.shop.alert.data

import app.alert.Alert
import app.analytics.adobe.AdobeAnalyticsMapper

/**
 * A null payload stays null, and AdobeAnalyticsMapper is only called when a payload is present.
 */
private fun AlertResponse.State.toStateModel(): Alert.State {
    return Alert.State(
        buttonText = buttonText,
        description = description,
        disclaimer = disclaimer,
        onClickMeasurements = onClickMeasurements?.let { AdobeAnalyticsMapper.toAction(it) },
    )
}

fun AlertResponse.toViewModel(): Alert {
    return Alert(
        toggleOff = toggleOff.toStateModel(),
        toggleOn = toggleOn.toStateModel(),
        hasProductAlert = hasProductAlert,
    )
}
