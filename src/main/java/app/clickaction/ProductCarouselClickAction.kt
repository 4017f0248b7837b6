package app.clickaction

import app.product2.ProductTileData

/** Opens the product at the tapped position of the carousel. */
data class ProductCarouselClickAction(
    private val products: List<ProductTileData>,
    private val onProductClick: (String) -> Unit,
) : (Int) -> Unit {
    override operator fun invoke(index: Int) = onProductClick(products[index].id)
}
