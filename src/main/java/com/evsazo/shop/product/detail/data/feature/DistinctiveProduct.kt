/*
 * A product with required id; image URL, label and click analytics payload are optional.
 */
package com.evsazo.shop.product.detail.data.feature

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class DistinctiveProduct(
    val id: String,
    val imageUrl: String?,
    val label: String?,
    val onClickMeasurement: AdobeAnalyticsPayload?
)
