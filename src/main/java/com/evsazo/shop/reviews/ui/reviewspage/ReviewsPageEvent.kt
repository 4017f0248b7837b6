/*
 * Events a reviews page emits: load more, or a verified review viewed.
 */
package com.evsazo.shop.reviews.ui.reviewspage

import app.review.model.Review

sealed class ReviewsPageEvent {
    data object LoadMore : ReviewsPageEvent()
    data class OnVerifiedReviewViewed(val review: Review) : ReviewsPageEvent()
}
