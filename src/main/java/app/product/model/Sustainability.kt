package app.product.model

/**
 * The sustainability label of a product in a product list.
 */
data class Sustainability(val label: String)
