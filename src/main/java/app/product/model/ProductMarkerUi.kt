package app.product.model

/**
 * The marker a product list puts on a product tile, by type.
 */
data class ProductMarkerUi(val type: String)
