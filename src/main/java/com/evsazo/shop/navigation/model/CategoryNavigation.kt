package com.evsazo.shop.navigation.model

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

/**
 * The category tree below one category, with the tracking payload that came with it.
 */
data class CategoryNavigation(
    val items: List<NavigationItem>,
    val tracking: AdobeAnalyticsPayload?,
)
