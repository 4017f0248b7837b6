package app.clickaction

import app.product.pricing.ProductPricing

data class ListInfoClickAction(
    private val onClick: (ProductPricing.ProductApiResponse.DialogResponse) -> Unit,
) : (ProductPricing.ProductApiResponse.DialogResponse) -> Unit {
    /**
     * Forwards the given dialog response to the callback unchanged.
     */
    override operator fun invoke(dialogResponse: ProductPricing.ProductApiResponse.DialogResponse) =
        onClick(dialogResponse)
}
