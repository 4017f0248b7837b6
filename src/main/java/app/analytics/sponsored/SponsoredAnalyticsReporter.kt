/*
 * Turns impression and click events into queued SponsoredMeasurement objects. Impressions are
 * deduplicated by product ID for the life of this instance. Clicks are not deduplicated. Both go
 * through SponsoredMeasurementEnqueuer, which stores them and schedules delivery.
 */
package app.analytics.sponsored

/**
 * A [SponsoredEventListener] implementation that is responsible for sponsored products analytics.
 */
internal class SponsoredAnalyticsReporter(
    private val sponsoredAnalytics: SponsoredMeasurementEnqueuer,
) : SponsoredEventListener {

    /**
     * Product IDs whose impression was already enqueued. The set is never cleared, so each product
     * gets at most one impression per reporter instance.
     */
    private val reportedKeys = mutableSetOf<String>()

    /**
     * A second impression for the same productId returns before anything is enqueued, even if its
     * beacon URL differs.
     */
    override fun onImpression(sponsoredProductTracking: SponsoredProductTracking) {
        if (reportedKeys.contains(sponsoredProductTracking.productId)) {
            return
        }
        reportedKeys.add(sponsoredProductTracking.productId)
        sponsoredAnalytics.enqueue(
            SponsoredMeasurement(
                SponsoredMeasurement.MeasurementType.IMPRESSION,
                beacon = sponsoredProductTracking.impressionBeaconUrl,
                advertisingToolType = sponsoredProductTracking.advertisingToolType,
                productId = sponsoredProductTracking.productId,
                sellerId = sponsoredProductTracking.sellerId,
            )
        )
    }

    /**
     * Every click call enqueues a measurement, so three clicks on one product give three CLICK
     * measurements.
     */
    override fun onClick(sponsoredProductTracking: SponsoredProductTracking) {
        sponsoredAnalytics.enqueue(
            SponsoredMeasurement(
                SponsoredMeasurement.MeasurementType.CLICK,
                beacon = sponsoredProductTracking.clickBeaconUrl,
                advertisingToolType = sponsoredProductTracking.advertisingToolType,
                productId = sponsoredProductTracking.productId,
                sellerId = sponsoredProductTracking.sellerId,
            )
        )
    }
}
