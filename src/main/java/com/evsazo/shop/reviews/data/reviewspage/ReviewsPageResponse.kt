/*
 * Groups one page of reviews with its summary, sort options, write-review link and analytics
 * payload.
 */
package com.evsazo.shop.reviews.data.reviewspage

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

/**
 * totalResults is passed separately and is not computed from the size of reviews.
 */
data class ReviewsPageResponse(
    val totalResults: Int,
    val summary: ReviewsSummaryResponse?,
    val reviews: List<ReviewResponse>,
    val sortOptions: List<ReviewSortOptionResponse>,
    val writeReviewLink: WriteReviewLinkResponse?,
    val omnitureTracking: AdobeAnalyticsPayload?,
)
