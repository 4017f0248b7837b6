/*
 * Binds one review to a review callback as a no-argument function, so invoking it calls onClick
 * with that review.
 */
package reviewsection

import app.reviews3.Review

data class ReviewClickAction(
    val onClick: (Review) -> Unit,
    val review: Review
) : () -> Unit {

    override fun invoke() {
        onClick(review)
    }
}
