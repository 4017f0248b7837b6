/*
 * An action button for a product offer; type picks the action, and url, sellingOfferId and
 * tracking may be null.
 */
package com.evsazo.shop.product.detail.data.melbera

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class MelbeRaActionButton(
    val label: String,
    val productId: String,
    val offerId: String,
    val sellingOfferId: String?,
    val url: String?,
    val type: ActionButtonType,
    val omnitureTracking: AdobeAnalyticsPayload?
)
