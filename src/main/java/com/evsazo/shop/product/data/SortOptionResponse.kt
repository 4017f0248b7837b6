/*
 * Carries one selectable option: a display label, the value it stands for, whether it is selected,
 * and an analytics payload that defaults to null.
 */
package com.evsazo.shop.product.data

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class SortOptionResponse(
    val label: String,
    val value: String,
    val selected: Boolean,
    val omnitureTracking: AdobeAnalyticsPayload? = null
)
