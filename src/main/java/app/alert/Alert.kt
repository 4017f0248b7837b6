/*
 * Chooses between an enabled and a disabled set of alert texts by isEnabled and exposes the chosen
 * set as flat properties.
 */
package app.alert

import app.analytics.adobe.AdobeAnalyticsAction

data class Alert(
    val disabled: State,
    val enabled: State,
    val isEnabled: Boolean
) {
    data class State(
        val buttonText: String,
        val description: String,
        val disclaimer: String,
        val onClickMeasurement: AdobeAnalyticsAction?
    )

    /**
     * Set once at construction from the chosen state, so a copy with another isEnabled value gets
     * the other state's texts.
     */
    val buttonText = currentState.buttonText
    val description = currentState.description
    val disclaimer = currentState.disclaimer

    private fun stateFor(isEnabled: Boolean): State {
        return if (isEnabled) enabled else disabled
    }

    private val currentState get() = stateFor(isEnabled)
}
