/*
 * Carousel of product tiles with optional title, subtitle and action; wishlist display defaults to
 * on.
 */
package app.product2

import app.compose.tooling.ActionState
import app.compose.tooling.TextState

data class ProductCarouselData(
    val title: TextState?,
    val subtitle: TextState?,
    val action: ActionState?,
    val products: List<ProductTileData>,
    val showWishlist: Boolean = true,
)
