/*
 * Declares the Retrofit endpoints that post sponsored product beacons. Impressions and clicks go
 * to separate paths, and both send the same BeaconRequest body.
 */
package app.analytics.sponsored

import com.evsazo.shop.analytics.sponsored.BeaconRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

private const val SPONSORED_PRODUCTS_TRACKING_PATH_IMPRESSIONS = "/app/v2/tracking/sponsored-products/impressions"

private const val SPONSORED_PRODUCTS_TRACKING_PATH_CLICK = "/app/v2/tracking/sponsored-products/click"

/**
 * Retrofit Api for transmitting sponsored product analytics.
 */
interface BeaconApi {

    /**
     * Returns the raw Response, so an HTTP error status comes back as a value rather than an
     * exception, and the caller must check it.
     */
    @POST(SPONSORED_PRODUCTS_TRACKING_PATH_IMPRESSIONS)
    suspend fun sendImpressions(
        @Body beacon: BeaconRequest,
    ): Response<Unit>

    @POST(SPONSORED_PRODUCTS_TRACKING_PATH_CLICK)
    suspend fun sendClick(
        @Body beacon: BeaconRequest,
    ): Response<Unit>
}
