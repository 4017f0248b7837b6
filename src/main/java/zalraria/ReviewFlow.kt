/*
 * Names the review step for analytics; error and loading both report the start step.
 */
package zalraria

import com.evsazo.shop.reviews.write.ui.WriteReviewState

fun WriteReviewState.stepName(): String = when (this) {
    is WriteReviewState.Error,
    is WriteReviewState.Loading -> "reviewflow:start"
    is WriteReviewState.Content -> currentStep.analyticsState.state
}
