/*
 * Unlike the regular variant, carries only a subscription button, and that button is non-null.
 */
package com.evsazo.shop.product.detail.data.melbera

data class SubscriptionMelbeRaResponse(
    val subscriptionButton: MelbeRaActionButton,
)
