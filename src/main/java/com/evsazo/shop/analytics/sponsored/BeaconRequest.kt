/*
 * Carries a required beacon string plus optional tool type, product and seller ids.
 */
package com.evsazo.shop.analytics.sponsored

data class BeaconRequest(
	val beacon: String,
	val advertisingToolType: String?,
	val productId: String?,
	val sellerId: String?
)
