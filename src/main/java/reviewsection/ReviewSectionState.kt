/*
 * Carries everything ReviewSection draws, and each nullable field marks an optional part that is
 * skipped when null. ExplainerState groups the explainer's text, its tap handler and its
 * bottom-sheet state.
 */
package reviewsection

import app.reviews4.ReviewCarouselState
import reviews.AverageRatingHeader

data class ReviewSectionState(
    val averageRatingHeader: AverageRatingHeader?,
    val explainer: ExplainerState?,
    val header: HeaderState,
    val reviewCarouselState: ReviewCarouselState,
    val writeReviewButton: ButtonState?
) {
    data class ExplainerState(
        val text: String,
        val onClick: () -> Unit,
        val bottomSheetState: ReviewsExplainerBottomSheetState,
    )
}
