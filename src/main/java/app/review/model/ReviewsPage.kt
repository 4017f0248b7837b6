/*
 * One page of review results: a total count, the reviews, sort options, and an optional summary,
 * write-review link and analytics state.
 */
package app.review.model

import app.analytics.adobe.AdobeAnalyticsState

data class ReviewsPage(
    val totalResults: Int,
    val summary: Summary?,
    val reviews: List<Review>,
    val sortOptions: List<ReviewSortOption>,
    val writeReviewLink: WriteReviewLink?,
    val omnitureTracking: AdobeAnalyticsState?
)
