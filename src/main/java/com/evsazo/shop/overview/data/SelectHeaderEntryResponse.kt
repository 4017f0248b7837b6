/*
 * One header entry: an optional loyalty item plus its optional click tracking.
 */
package com.evsazo.shop.overview.data

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class SelectHeaderEntryResponse(
        val dashboardItem: LoyaltyProgramInfoResponse?,
        val clickOmnitureTracking: AdobeAnalyticsPayload?
)
