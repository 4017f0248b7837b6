/*
 * Converts a subscription more-info response into a SubscriptionInfo.
 */
package com.evsazo.shop.select.remote

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import selectmodel.SubscriptionInfo

data class SubscriptionMoreInfoResponse(
    val title: String,
    val subscriptionUsps: List<SubscriptionUspResponse>,
    val omnitureTracking: AdobeAnalyticsPayload? = null
) {
    /**
     * USPs keep their order, an empty list maps to an empty list, and a null tracking payload is
     * passed through unchanged.
     */
    fun toSubscriptionInfo(): SubscriptionInfo {
        return SubscriptionInfo(
            title,
            subscriptionUsps.map { it.toSubscriptionUsp() },
            omnitureTracking
        )
    }
}
