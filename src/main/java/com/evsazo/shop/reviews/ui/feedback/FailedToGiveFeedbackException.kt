/*
 * Signals a failed feedback request while carrying the reviews content state it was given.
 */
package com.evsazo.shop.reviews.ui.feedback

import com.evsazo.shop.reviews.ui.reviewspage.ReviewsPageState

class FailedToGiveFeedbackException(
    val oldReviewsContentState: ReviewsPageState.Content
) : Exception("A service error occurred, couldn't give the feedback") {
}
