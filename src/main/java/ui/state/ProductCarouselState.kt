/*
 * Holds a product carousel's data and origin, with an optional in-view callback.
 */
package ui.state

import app.navigation6.ProductOrigin
import productcarousel.ProductCarouselData

data class ProductCarouselState(
    val origin: ProductOrigin,
    val productCarouselData: ProductCarouselData,
    val onInView: (() -> Unit)?,
) : ViewState()
