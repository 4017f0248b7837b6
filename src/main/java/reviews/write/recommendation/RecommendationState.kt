/*
 * Holds what the recommendation step shows: the chosen status, which of the yes and no buttons is
 * highlighted, whether the next button is visible, and the answer as a nullable boolean.
 */
package reviews.write.recommendation

import review.steps.RecommendationStatus

data class RecommendationState(
  val status: RecommendationStatus,
  val showNextButton: Boolean,
  val isNoButtonSelected: Boolean,
  val isYesButtonSelected: Boolean,
  val isRecommended: Boolean?,

  ) {
  companion object {
    /**
     * Starting state: nothing chosen, no highlighted button and no next button.
     */
    val DEFAULT = RecommendationState(
      status = RecommendationStatus.UNKNOWN,
      showNextButton = false,
      isNoButtonSelected = false,
      isYesButtonSelected = false,
      isRecommended = null,
    )
  }
}
