/*
 * Models the review-writing screen as loading, error or content. Content derives navigation,
 * progress and the step label from where currentStep sits in the ordered steps list.
 */
package com.evsazo.shop.reviews.write.ui

import kotlinx.coroutines.flow.Flow
import review.steps.Step
import resources.StringRes
import text.FormattedText
import app.reviews.ui.Warning

sealed class WriteReviewState {

    data class Content(
        val currentStep: Step,
        val steps: List<Step>,
        val scrollFlow: Flow<WriteReviewScrollAction>? = null,
        val loading: Boolean = false,
        val warning: Warning? = null
    ) : WriteReviewState() {
        /**
         * This is the first index whose element equals currentStep. It is -1 if absent, which
         * makes nextStep the first step and both first and last checks false.
         */
        private val currentIndex: Int
            get() = steps.indexOf(currentStep)

        val nextStep: Step?
            get() = steps.getOrNull(currentIndex + 1)

        val previousStep: Step?
            get() = if (isLastStep) null else steps.getOrNull(currentIndex - 1)

        // The first and the last step are not counted in the progress.
        val progress: Float
            get() = if (isFirstStep || isLastStep) 0.0f else {
                // With 5 steps, index 1 gives 1/3 and index 3 gives 1.0, so middle steps run up to
                // exactly 1.
                currentIndex.toFloat() / (steps.size - 2)
            }

        val stepLabel: FormattedText
            get() = if (isFirstStep || isLastStep) FormattedText.Empty else {
                // The arguments are the raw index and the count of middle steps, so with 5 steps
                // index 2 passes 2 and 3.
                FormattedText.Formatted(StringRes.stepCounter, currentIndex, steps.size - 2)

            }
        val isFirstStep: Boolean
            get() = currentIndex == 0

        val isLastStep: Boolean
            get() = currentIndex == steps.lastIndex
    }

    data object Error : WriteReviewState()

    data object Loading : WriteReviewState()
}
