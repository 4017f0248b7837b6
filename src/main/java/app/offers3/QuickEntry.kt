/*
 * Holds one card's text, sort and offer values, tracking payload and optional icon resource.
 */
package app.offers3

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class QuickEntry(
    val title: String,
    val subtitle: String,
    val sortType: String,
    val offerType: String,
    val adobeAnalyticsPayload: AdobeAnalyticsPayload?,
    val icon: Int?
)
