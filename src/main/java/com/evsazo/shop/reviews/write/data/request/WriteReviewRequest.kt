/*
 * Request body for a finished review, copied field by field from a WriteReviewForm by fromDraft.
 * recommended stays nullable, so an unanswered recommendation passes through as null.
 */
package com.evsazo.shop.reviews.write.data.request

import review.steps.WriteReviewForm

data class WriteReviewRequest(
    val productId: String,
    val rating: Float,
    val recommended: Boolean?,
    val title: String,
    val text: String,
    val pros: List<String>,
    val cons: List<String>,
    val submittingAuthor: SubmittingAuthorRequest,
) {
    companion object {
        /**
         * The nested author goes through with(SubmittingAuthorRequest) because that companion's
         * fromDraft extension is not otherwise in scope here.
         */
        fun WriteReviewForm.fromDraft() = WriteReviewRequest(
            productId = productId,
            rating = rating,
            recommended = recommended,
            title = title,
            text = text,
            pros = pros,
            cons = cons,
            submittingAuthor = with(SubmittingAuthorRequest) { submittingAuthor.fromDraft() },
        )
    }
}
