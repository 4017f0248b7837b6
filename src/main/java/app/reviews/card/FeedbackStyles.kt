/*
 * Maps a FeedbackState to the drawable resource ids for the thumbs-up and thumbs-down buttons, and
 * adds a Modifier extension that attaches a merged accessibility description. The functions are
 * extensions declared inside an object, so callers import each one by name before using it.
 */
package app.reviews.card

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import feedback.FeedbackState
import resources.IconResources

internal object FeedbackStyles {
    fun Modifier.withContentDescription(contentDescription: String): Modifier = then(
        Modifier.semantics(mergeDescendants = true) {
            // mergeDescendants = true lets accessibility services treat the element and its
            // children as one unit carrying this description.
            this.contentDescription = contentDescription
        }
    )

    /**
     * Returns the icon for the thumbs-down button based on the current FeedbackState.
     */
    fun FeedbackState.getFeedbackColor(): Int {
        return when (this) {
            // Only NO_FEEDBACK_GIVEN gets the plain icon, POSITIVE and UNKNOWN both get the
            // inactive one, and NEGATIVE gets the selected one.
            FeedbackState.NO_FEEDBACK_GIVEN -> IconResources.thumbsDown
            FeedbackState.POSITIVE_FEEDBACK_GIVEN -> IconResources.thumbsDownInactive
            FeedbackState.NEGATIVE_FEEDBACK_GIVEN -> IconResources.thumbsDownSelected
            FeedbackState.UNKNOWN_FEEDBACK_GIVEN -> IconResources.thumbsDownInactive
        }
    }

    /**
     * Returns the icon for the thumbs-up button based on the current FeedbackState.
     */
    fun FeedbackState.getFeedbackIconRes(): Int {
        return when (this) {
            FeedbackState.NO_FEEDBACK_GIVEN -> IconResources.thumbsUp
            FeedbackState.POSITIVE_FEEDBACK_GIVEN -> IconResources.thumbsUpSelected
            FeedbackState.NEGATIVE_FEEDBACK_GIVEN -> IconResources.thumbsUpInactive
            FeedbackState.UNKNOWN_FEEDBACK_GIVEN -> IconResources.thumbsUpInactive
        }
    }
}
