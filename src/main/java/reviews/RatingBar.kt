package reviews

/**
 * One row of the rating summary: how many reviews gave this many stars, their share of all, and
 * the row's label.
 */
data class RatingBar(
    val count: Int,
    val ratio: Float,
    val labelRes: Int,
)
