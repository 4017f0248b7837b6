/*
 * Wraps a list-price dialog handler as a function object, passing the possibly null dialog
 * straight to onClick.
 */
package app.clickaction

import app.product.pricing.ProductPricing

data class ListInfoClickAction(
    private val onClick: (ProductPricing.ListPrice.Dialog?) -> Unit,
) : (ProductPricing.ListPrice.Dialog?) -> Unit {
    override operator fun invoke(dialogResponse: ProductPricing.ListPrice.Dialog?) =
        onClick(dialogResponse)
}
