/*
 * Turns a carousel tile index into that tile's product id for onClick; index must lie within
 * products.
 */
package app.clickaction

import app.product2.ProductTileData

data class ProductCarouselClickAction(
    private val products: List<ProductTileData>,
    private val onClick: (String) -> Unit,
) : (Int) -> Unit {
    override fun invoke(index: Int) = onClick(products[index].id)
}
