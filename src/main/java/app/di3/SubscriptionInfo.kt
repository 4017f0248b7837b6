/*
 * Holds a title, its list of SubscriptionUsp entries and an analytics payload that may be null.
 */
package app.di3

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class SubscriptionInfo(
    val title: String,
    val subscriptionUsps: List<SubscriptionUsp>,
    val adobeAnalyticsPayload: AdobeAnalyticsPayload?,
)
