/*
 * Holds two required analytics payloads for one item, one for click and one for navigation.
 */
package com.evsazo.shop.recommendations.addonpage.data.response

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class RecommendationAnalyticsResponse(
    val onClick: AdobeAnalyticsPayload,
    val onNavigation: AdobeAnalyticsPayload,
)
