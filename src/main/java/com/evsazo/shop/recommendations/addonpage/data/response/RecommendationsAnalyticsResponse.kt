/*
 * Holds required view and navigation analytics payloads; unlike RecommendationAnalyticsResponse,
 * it has no click payload.
 */
package com.evsazo.shop.recommendations.addonpage.data.response

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class RecommendationsAnalyticsResponse(
    val onView: AdobeAnalyticsPayload,
    val onNavigation: AdobeAnalyticsPayload,
)
