/*
 * Pairs a required tag type string with an optional display label.
 */
package app.product.model

data class ProductTag(
    val type: String,
    val label: String?,
)
