package app.productui

import app.product.list.AdBannerDisplayable
import productTile.ProductTile

/**
 * A product card in the product list.
 */
data class ProductItem(val product: ProductTile) : AdBannerDisplayable {
    override val isFullSpan: Boolean get() = false
}
