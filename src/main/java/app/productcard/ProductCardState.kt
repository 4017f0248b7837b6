/*
 * Immutable values and callbacks for one card. A null fromPrice hides the list price line, and
 * each click is routed through the two callbacks.
 */
package app.productcard

import app.product.pricing.ProductPricing
import product.basket.BasketButtonData

data class ProductCardState(
    val basketButton: BasketButtonData,
    val fromPrice: ProductPricing.ListPrice?,
    val imageUrl: String,
    val onClick: () -> Unit,
    val onFromPriceInfoClick: (ProductPricing.ListPrice.Dialog) -> Unit,
    val price: ProductPricing.Price,
    val subtitle: String,
    val title: String,
)
