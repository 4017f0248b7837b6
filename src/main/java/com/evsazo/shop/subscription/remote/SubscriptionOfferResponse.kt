/*
 * Holds one remote subscription offer; type and free-period flag may be null.
 */
package com.evsazo.shop.subscription.remote

data class SubscriptionOfferResponse(
    val type: RemoteSubscriptionType?,
    val price: String,
    val freePeriodAvailable: Boolean?,
)
