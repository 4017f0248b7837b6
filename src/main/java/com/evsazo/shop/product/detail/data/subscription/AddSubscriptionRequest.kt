/*
 * Wraps a single product ID for an add-subscription request.
 */
package com.evsazo.shop.product.detail.data.subscription

data class AddSubscriptionRequest(
    val productId: String,
)
