/*
 * Holds one sort option for display: its id, title, optional subtitle, applied flag and optional
 * analytics payload.
 */
package com.evsazo.shop.filter.data.sort

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class SortOptionResponse(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val applied: Boolean = false,
    val omnitureTracking: AdobeAnalyticsPayload? = null,
)
