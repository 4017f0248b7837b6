/*
 * Holds one subscription offer shown in the basket as immutable values, with nested details for a
 * more-info view.
 */
package com.evsazo.shop.basket2.data.response

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class BasketSubscriptionResponse(
    val addedToBasket: Boolean,
    val callToActionLabel: String,
    val countryCode: String,
    val infoLabel: String,
    val moreInfo: MoreInfo,
    val price: String,
    val subtitle: String,
    val title: String,
    val type: String
) {
    /**
     * Tracking payload may be null, and the USP list may be empty.
     */
    data class MoreInfo(
        val omnitureTracking: AdobeAnalyticsPayload?,
        val subscriptionUsps: List<Usp>,
        val title: String
    )

    data class Usp(
        val usp: String
    )
}
