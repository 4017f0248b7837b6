/*
 * Bundles remote subscriptions and offers with an Adobe Analytics payload sent alongside them.
 */
package com.evsazo.shop.subscription.remote

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class SubscriptionsResponse(
    val subscriptions: List<SubscriptionResponse>,
    val offers: List<SubscriptionOfferResponse>,
    val omnitureTracking: AdobeAnalyticsPayload,
)
