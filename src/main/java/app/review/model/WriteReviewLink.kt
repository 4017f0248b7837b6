package app.review.model

/**
 * Where the reviews page's write-a-review button leads.
 */
data class WriteReviewLink(
    val url: String,
)
