/*
 * Top-level navigation data: the root menu items plus an optional Adobe analytics payload.
 */
package com.evsazo.shop.category.data

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class NavigationResponse(
  val menuItems: List<NavigationItemResponse>,
  val adobeTracking: AdobeAnalyticsPayload?,
)
