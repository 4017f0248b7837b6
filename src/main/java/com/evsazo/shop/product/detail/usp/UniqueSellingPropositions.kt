package com.evsazo.shop.product.detail.usp

/**
 * Data class for a collection of Unique Selling Propositions in the Product Detail Page.
 */
data class UniqueSellingPropositions(
	val propositions: List<Proposition>
)
