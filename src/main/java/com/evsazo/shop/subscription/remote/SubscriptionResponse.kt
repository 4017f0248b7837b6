/*
 * Holds one remote subscription entry: its nullable type and active flag.
 */
package com.evsazo.shop.subscription.remote

data class SubscriptionResponse(
    val type: RemoteSubscriptionType?,
    val active: Boolean,
)
