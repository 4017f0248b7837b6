/*
 * Defines the one-time effects the reviews page can emit: navigation to a destination, or one of
 * the dialogs grouped under DialogEffect.
 */
package com.evsazo.shop.reviews.ui.reviewspage

import feedback.FeedbackType
import app.navigation4.Destination

/**
 * Represents one-time side effects of the reviews page.
 */
sealed class ReviewsPageEffect {
    data class NavigateTo(val destination: Destination) : ReviewsPageEffect()

    sealed class DialogEffect : ReviewsPageEffect() {
        data object ShowGenericError : DialogEffect()

        /**
         * Carries the review id and feedback kind that were in play when login became necessary.
         */
        data class ShowLogin(val reviewId: String, val feedbackType: FeedbackType) : DialogEffect()
    }
}
