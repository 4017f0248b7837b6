package brand

import app.compose.tooling.ButtonState
import app.product2.ProductTileData

/**
 * One brand of a brand carousel: its filter button and its product tiles.
 */
data class BrandData(val button: ButtonState, val products: List<ProductTileData>)
