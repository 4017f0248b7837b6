/*
 * A sealed set of review view states: either a filled review section or an empty-review section.
 * Each variant wraps one state object and compares, hashes and prints purely by it.
 */
package ui.state

import reviewsection.NoReviewsSectionState
import reviewsection.ReviewSectionState

sealed class ReviewsState : ViewState() {

    class ReviewsSectionState(
        val state: ReviewSectionState,
    ) : ReviewsState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // This type check keeps the two variants from ever matching each other.
            if (other !is ReviewsSectionState) return false

            if (state != other.state) return false

            return true
        }

        override fun hashCode(): Int {
            // Delegates to the wrapped state, so equal wrappers hash alike, as the equals above
            // requires.
            return state.hashCode()
        }

        override fun toString(): String {
            return "ReviewsSectionState(state=$state)"
        }
    }

    class NoReviewsState(
        val state: NoReviewsSectionState,
    ) : ReviewsState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoReviewsState) return false

            if (state != other.state) return false

            return true
        }

        override fun hashCode(): Int {
            return state.hashCode()
        }

        override fun toString(): String {
            return "NoReviewsState(state=$state)"
        }
    }
}
