/*
 * One sort choice with label, value, selected flag and optional tracking payload.
 */
package app.review.model

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class ReviewSortOption(
	val label: String,
	val value: String,
	val selected: Boolean,
	val omnitureTracking: AdobeAnalyticsPayload?,
)
