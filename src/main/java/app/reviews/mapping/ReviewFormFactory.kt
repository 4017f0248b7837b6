/*
 * Builds the WriteReviewForm to submit by reading each write-review step's state from the view
 * model and trimming the free-text fields.
 */
package app.reviews.mapping

import com.evsazo.shop.reviews.write.ui.ReviewWriteViewModel
import review.steps.RecommendationStatus
import review.steps.SubmittingAuthor
import review.steps.TagStep
import review.steps.WriteReviewForm

/**
 * The review to submit, from what the write-review steps hold and the entered nickname.
 */
internal object ReviewFormFactory {
    fun create(viewModel: ReviewWriteViewModel, productId: String, nickname: String): WriteReviewForm {
        // The editor supplies the author id, age and city, while the nickname comes from the
        // caller.
        val editor = viewModel.editor
        // Title, text, nickname and city are trimmed, so input of only spaces reaches the form as
        // an empty string.
        return WriteReviewForm(
            productId = productId,
            title = viewModel.title.text.trim(),
            text = viewModel.description.text.trim(),
            rating = viewModel.ratingState.rating,
            recommended = when (viewModel.recommendationState.status) {
                RecommendationStatus.USER_RECOMMENDS -> true
                RecommendationStatus.USER_DOES_NOT_RECOMMEND -> false
                // A recommendation never answered maps to null, so the form carries no value
                // rather than false.
                RecommendationStatus.UNKNOWN -> null
            },
            pros = viewModel.getSuggestionsFor(TagStep.TagType.REVIEW_SUGGESTIONS_PROS).map { it.name },
            cons = viewModel.getSuggestionsFor(TagStep.TagType.REVIEW_SUGGESTIONS_CONS).map { it.name },
            submittingAuthor = SubmittingAuthor(editor.authorId, nickname.trim(), editor.age, editor.city.text.trim()),
        )
    }
}
