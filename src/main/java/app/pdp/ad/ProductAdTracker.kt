/*
 * Tracks analytics for the product-page sponsored ad. setListener stores the ad, and later screen
 * callbacks report impressions and clicks from its sponsored tracking data. If setListener has not
 * supplied an ad with tracking data, the show and refresh callbacks log an
 * IllegalArgumentException instead of sending a beacon.
 */
package app.pdp.ad

import app.analytics.sponsored.SponsoredEventListener
import app.pdp.analytics.PdpAnalyticsTracker
import app.product.pricing.IxdaRia
import logging.Logger

class ProductAdTracker(
    private val pdpTracker: PdpAnalyticsTracker,
    private val sponsoredItemTracker: SponsoredEventListener
) : ScreenCallbacks {

    private var impressionSent = false
    var sponsoredProduct: IxdaRia? = null
        private set

    override fun onShow() {
        sponsoredProduct?.sponsoredProductTracking?.let { tracking ->
            sponsoredItemTracker.onImpression(tracking)
        } ?: Logger.log(IllegalArgumentException("Sponsored product with id:${sponsoredProduct?.id} impression beacon URL missing"))
    }

    // The view event is tracked only once per tracker instance.
    override fun onImpression() {
        if (!impressionSent) {
            pdpTracker.trackIxdaRiaViewed()
            impressionSent = true
        }
    }

    /**
     * Always records the display-ad click in page analytics first. It then sends the sponsored
     * click beacon, or logs an error when the ad or its tracking data is missing.
     */
    override fun onRefresh() {
        pdpTracker.trackDisplayAdClick()
        sponsoredProduct?.sponsoredProductTracking?.let { tracking ->
            sponsoredItemTracker.onClick(tracking)
        } ?: Logger.log(IllegalArgumentException("Sponsored product with id:${sponsoredProduct?.id} click beacon URL missing"))
    }

    override fun setListener(ad: IxdaRia?) {
        sponsoredProduct = ad
    }
}
