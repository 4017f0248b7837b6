package com.evsazo.shop.alert.data

import app.alert.Alert
import app.analytics.adobe.toAction

/**
 * A null payload stays null, and toAction is only called when a payload is present.
 */
private fun AlertResponse.State.toStateModel(): Alert.State {
    return Alert.State(
        buttonText = buttonText,
        description = description,
        disclaimer = disclaimer,
        onClickMeasurement = onClickMeasurements?.let { it.toAction() },
    )
}

fun AlertResponse.toViewModel(): Alert {
    return Alert(
        disabled = toggleOff.toStateModel(),
        enabled = toggleOn.toStateModel(),
        isEnabled = hasProductAlert,
    )
}
