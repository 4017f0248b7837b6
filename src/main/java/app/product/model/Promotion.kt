/*
 * Holds an optional promotion title and an optional type string.
 */
package app.product.model

data class Promotion(
    val title: String?,
    val type: String?,
)
