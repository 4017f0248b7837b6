/*
 * Builds the domain tracking object from a server tracking response.
 */
package app.analytics.sponsored

import com.evsazo.shop.analytics.sponsored.SponsoredProductTrackingResponse

/**
 * productId and sellerId come from the caller rather than the response. All other fields are
 * copied unchanged.
 */
internal fun SponsoredProductTrackingResponse.toTracking(
    productId: String,
    sellerId: String?,
) = SponsoredProductTracking(
    advertisingToolType = advertisingToolType,
    clickBeaconUrl = clickBeaconUrl,
    impressionBeaconUrl = impressionBeaconUrl,
    advertiserId = advertiserId,
    provider = provider,
    productId = productId,
    sellerId = sellerId
)
