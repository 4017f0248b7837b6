/*
 * Groups a header and a description with a link URL and its label.
 */
package app.reviews3

data class ReviewsExplainer(
    val header: String,
    val description: String,
    val url: String,
    val urlLabel: String,
)
