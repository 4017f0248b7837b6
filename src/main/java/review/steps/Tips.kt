package review.steps

/**
 * A titled markdown text shown in a sheet (review tips, terms and conditions).
 */
data class Tips(
    val title: String,
    val text: String,
)
