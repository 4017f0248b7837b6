/*
 * Holds required click and impression beacon URLs and tool type; advertiser and provider may be
 * null.
 */
package com.evsazo.shop.analytics.sponsored

data class SponsoredProductTrackingResponse(
	val clickBeaconUrl: String,
	val impressionBeaconUrl: String,
	val advertisingToolType: String,
	val advertiserId: String?,
	val provider: String?
)
