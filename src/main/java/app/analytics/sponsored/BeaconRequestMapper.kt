/*
 * Builds the request body for BeaconApi from a queued measurement; the measurement type is not
 * passed along.
 */
package app.analytics.sponsored

import com.evsazo.shop.analytics.sponsored.BeaconRequest

internal fun SponsoredMeasurement.toBeaconRequest(): BeaconRequest = BeaconRequest(
    beacon = beacon,
    advertisingToolType = advertisingToolType,
    productId = productId,
    sellerId = sellerId
)
