package reviews

/**
 * @param[rating] The average rating.
 * @param[ratingFormatted] The rating formatted for display.
 * @param[label] Optional user facing label.
 */
data class AverageRatingHeader(
    val rating: Double,
    val ratingFormatted: String,
    val label: String?,
    val bars: List<RatingBar>,
)
