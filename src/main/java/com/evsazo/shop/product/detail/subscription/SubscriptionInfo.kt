package com.evsazo.shop.product.detail.subscription

/**
 * Data class for the ‘subscription’ area in the Product Detail Page.
 */
data class SubscriptionInfo(
	val title: String
)
