/*
 * Gathers one product review for submission; the recommendation may be null, and pros and cons are
 * strings.
 */
package review.steps

data class WriteReviewForm(
    val productId: String,
    val title: String,
    val text: String,
    val rating: Float,
    val recommended: Boolean?,
    val pros: List<String>,
    val cons: List<String>,
    val submittingAuthor: SubmittingAuthor
)
