/*
 * Models the user actions the reviews page can send: write a review, retry loading, pick a sort
 * option, open an inherited product, or give feedback on a review. The three feedback events share
 * a reviewId base and convert to FeedbackType through an internal extension.
 */
package com.evsazo.shop.reviews.ui.reviewspage

import feedback.FeedbackType
import app.review.model.InheritedProduct
import app.review.model.ReviewSortOption

sealed class ReviewsPageEvent2 {
    data object OnWriteReview : ReviewsPageEvent2()
    data object OnRetryLoad : ReviewsPageEvent2()
    data class OnSortOption(val sortOption: ReviewSortOption) : ReviewsPageEvent2()
    data class OpenInheritedProduct(val inheritedProduct: InheritedProduct) :
        ReviewsPageEvent2()

    /**
     * Sealed, so the when in toFeedbackType is exhaustive, and a new subclass will not compile
     * until it gets a mapping.
     */
    sealed class ReviewFeedback(val reviewId: String) : ReviewsPageEvent2() {
        class NegativeFeedback(reviewId: String) :
            ReviewFeedback(reviewId)

        class PositiveFeedback(reviewId: String) :
            ReviewFeedback(reviewId)

        class InappropriateFeedback(reviewId: String) :
            ReviewFeedback(reviewId)

        internal companion object {
            /**
             * Example: PositiveFeedback("r1").toFeedbackType() yields FeedbackType.POSITIVE, and
             * the reviewId is dropped.
             */
            fun ReviewFeedback.toFeedbackType(): FeedbackType {
                return when (this) {
                    is InappropriateFeedback -> FeedbackType.INAPPROPRIATE
                    is NegativeFeedback -> FeedbackType.NEGATIVE
                    is PositiveFeedback -> FeedbackType.POSITIVE
                }
            }
        }
    }
}
