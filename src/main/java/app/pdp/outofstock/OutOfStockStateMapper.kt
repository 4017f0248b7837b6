/*
 * Converts an OutOfStock record and a loading flag into the screen's OutOfStockState, and returns
 * null when there is no record. If the record has an alert, the alert overrides the description,
 * supplies the disclaimer and produces the button. Without an alert, the state has no button and
 * no disclaimer. The click handler is a ClickAction that binds the product id, an analytics
 * measurement and one of the two caller callbacks, so the UI can invoke it with no arguments.
 */
package app.pdp.outofstock

import app.analytics.adobe.AdobeAnalyticsAction
import app.outofstock.OutOfStock
import app.pdp.outofstock.ImageButtonState.Icon.ALERT_DISABLED
import app.pdp.outofstock.ImageButtonState.Icon.ALERT_ENABLED
import app.pdp.outofstock.ImageButtonState.Icon.LOADING

class OutOfStockStateMapper {

    fun map(
        outOfStock: OutOfStock?,
        isLoading: Boolean,
        onAlertDisabled: (String, AdobeAnalyticsAction?) -> Unit,
        onAlertEnabled: (String, AdobeAnalyticsAction?) -> Unit,
    ): OutOfStockState? {
        return if (outOfStock != null) {
            val title = outOfStock.title
            val m2Id = outOfStock.m2Id
            val alert = outOfStock.alert
            val description = alert?.description ?: outOfStock.description
            val buttonState = alert?.let { a ->

                val icon = when {
                    isLoading -> LOADING
                    a.isEnabled -> ALERT_ENABLED
                    else -> ALERT_DISABLED
                }

                // An enabled alert sends its click to onAlertDisabled with the enabled branch's
                // measurement. A disabled alert sends it to onAlertEnabled with the disabled
                // branch's measurement.
                val onClick = if (a.isEnabled) {
                    ClickAction(
                        productId = outOfStock.productId,
                        measurement = a.enabled.onClickMeasurement,
                        onClick = onAlertDisabled
                    )
                } else {
                    ClickAction(
                        productId = outOfStock.productId,
                        measurement = a.disabled.onClickMeasurement,
                        onClick = onAlertEnabled
                    )
                }

                ImageButtonState(
                    icon = icon,
                    onClick = onClick,
                    text = a.buttonText,
                )
            }

            OutOfStockState(
                description = description,
                title = title,
                buttonState = buttonState,
                disclaimer = alert?.disclaimer,
                m2Id = m2Id,
            )
        } else {
            null
        }
    }

    /**
     * Because this is a data class, two instances with the same id, measurement and callback
     * instance compare equal.
     */
    data class ClickAction(
        private val productId: String,
        private val measurement: AdobeAnalyticsAction?,
        private val onClick: (String, AdobeAnalyticsAction?) -> Unit,
    ) : (() -> Unit) {
        override fun invoke() {
            onClick(productId, measurement)
        }
    }
}
