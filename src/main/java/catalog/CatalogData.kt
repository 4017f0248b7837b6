/*
 * Holds the data for a catalog block: a header, an optional background color, one image aligned
 * left or right, and the product tiles.
 */
package catalog

import app.product2.ProductTileData
import app.compose.tooling.ColorState

data class CatalogData(val header: CatalogHeaderData, val backgroundColor: ColorState?, val image: Image, val products: List<ProductTileData>) {
    data class Image(val url: String, val aspectRatio: Float?, val contentDescription: String?, val alignment: Alignment) {
        enum class Alignment {
            LEFT,
            RIGHT
        }
    }
}
