/*
 * Pairs a PriceProposition with optional click callbacks; the nested data classes fill those slots
 * by binding extra values to a handler.
 */
package ui.state

import app.analytics.adobe.AdobeAnalyticsAction
import app.pricing.PricePromotion
import app.pricing.PriceProposition
import app.product.pricing.ProductPricing

data class PricePropositionState(
    val priceProposition: PriceProposition,
    val onFromPriceInfoClick: ((ProductPricing.ListPrice.Dialog) -> Unit)?,
    val onPromotionClicked: (() -> Unit)?,
) : ViewState() {

    /**
     * The dialog comes from the caller at click time, while the analytics action, which may be
     * null, is fixed when the instance is built.
     */
    data class OnFromPriceInfoClick(
        private val adobeAnalyticsAction: AdobeAnalyticsAction?,
        private val onClick: (ProductPricing.ListPrice.Dialog, AdobeAnalyticsAction?) -> Unit
    ) : (ProductPricing.ListPrice.Dialog) -> Unit {

        fun handleClick(dialog: ProductPricing.ListPrice.Dialog) = onClick(dialog, adobeAnalyticsAction)

        override fun invoke(dialog: ProductPricing.ListPrice.Dialog) = handleClick(dialog)
    }

    /**
     * Binds one PricePromotion so invoke passes it on unchanged.
     */
    data class OnPromotionClicked(
        private val pricePromotion: PricePromotion,
        private val onClick: (PricePromotion) -> Unit
    ) : () -> Unit {

        fun performClick() = onClick(pricePromotion)

        override fun invoke() = performClick()
    }
}
