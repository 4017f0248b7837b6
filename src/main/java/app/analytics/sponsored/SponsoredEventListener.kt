package app.analytics.sponsored

/**
 * Told when a sponsored product is shown or clicked, so its advertiser's beacons can be sent.
 */
interface SponsoredEventListener {
    fun onImpression(sponsoredProductTracking: SponsoredProductTracking)

    fun onClick(sponsoredProductTracking: SponsoredProductTracking)
}
