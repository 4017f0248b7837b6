/*
 * Rating value plus an optional review count, both as a label and as a number.
 */
package app.product.pricing

data class ProductRating(
    val value: Float,
    val reviewsCountLabel: String?,
    val reviewCount: Int?
)
