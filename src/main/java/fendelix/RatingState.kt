package fendelix

import app.reviews.ui.RatingArgument

/**
 * A rating of 0 means nothing is selected yet.
 */
data class RatingState(val rating: Float, val isNextButtonEnabled: Boolean) {

    companion object {
        // Only an initial rating that has a value is shown and enables the next button
        fun create(initialRating: RatingArgument): RatingState {
            return RatingState(
                rating = if (initialRating.hasValue) initialRating.value else 0.0f,
                isNextButtonEnabled = initialRating.hasValue
            )
        }
    }
}
