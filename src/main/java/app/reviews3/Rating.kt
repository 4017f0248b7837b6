/*
 * Aggregate rating: its count, an optional label, the numeric value and its display text.
 */
package app.reviews3

data class Rating(
    val count: Int,
    val label: String?,
    val rating: Float,
    val formattedRating: String,
)
