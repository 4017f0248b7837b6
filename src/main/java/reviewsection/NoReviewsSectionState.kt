/*
 * Holds NoReviewsSection's inputs: a null description or writeReviewButton hides that element,
 * while the header is required.
 */
package reviewsection

data class NoReviewsSectionState(
    val description: String?,
    val header: HeaderState,
    val writeReviewButton: ButtonState?
)
