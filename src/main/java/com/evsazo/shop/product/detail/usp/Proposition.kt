package com.evsazo.shop.product.detail.usp

/**
 * Data class for a Unique Selling Proposition in the Product Detail Page.
 */
data class Proposition(
	val label: String
)
