package app.clickaction

import app.product.pricing.ProductPricing

data class ListInfoClickAction(
    private val onClick: (ProductPricing.ListPrice.Dialog?) -> Unit,
) : (ProductPricing.ListPrice.Dialog?) -> Unit {
    override operator fun invoke(dialog: ProductPricing.ListPrice.Dialog?) = onClick(dialog)
}
