/*
 * Describes one choice for ordering reviews, with an optional analytics payload.
 */
package com.evsazo.shop.reviews.data.reviewspage

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

/**
 * Each option carries its own selected flag.
 */
data class ReviewSortOptionResponse(
    val label: String,
    val value: String,
    val selected: Boolean,
    val omnitureTracking: AdobeAnalyticsPayload?,
)
