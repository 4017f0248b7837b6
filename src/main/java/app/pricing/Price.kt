/*
 * Holds one price line for display with an optional label, promo placement, info dialog and click
 * measurement. Factory.create passes each argument to the constructor by name, and returns null
 * when the text is null, so callers can pass optional response fields straight in.
 */
package app.pricing

import app.analytics.adobe.AdobeAnalyticsAction
import app.product.pricing.PromoPlacement

data class Price(
    val text: String,
    val additionalText: String? = null,
    val type: PromoPlacement = PromoPlacement.DEFAULT,
    val infoClickMeasurement: AdobeAnalyticsAction? = null,
    val infoDialog: Dialog? = null
) {

    data class Dialog(val title: String, val description: String)

    companion object Factory {

        fun create(
            text: String?,
            additionalText: String? = null,
            type: PromoPlacement = PromoPlacement.DEFAULT,
            infoDialog: Dialog? = null,
            infoClickMeasurement: AdobeAnalyticsAction? = null,
        ): Price? {
            // A null text yields null even when the other arguments are set, and those arguments
            // are then dropped.
            return text?.let {
                Price(
                    text =                  it,
                    additionalText =        additionalText,
                    type =                  type,
                    infoClickMeasurement =  infoClickMeasurement,
                    infoDialog =            infoDialog
                )
            }
        }
    }

}
