/*
 * Reports a brand-video click to analytics. When a click measurement is present and the feature
 * flag allows it, the Adobe measurement goes through the PDP tracker first. Then an M2 click
 * measurement is sent, built from a ProductDetails page request. The flag is read again on every
 * click.
 */
package zendavan

import com.evsazo.shop.analytics.m2.network.request.M2ClickMeasurementRequest
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import analytics.m2.M2Analytics
import app.analytics.m2.M2PageRequestDataProvider
import app.pdp.analytics.PdpAnalyticsTracker
import app.product.media.VideoMedia
import java.time.Instant

class ZendaVanClickTracker(
    private val featureFlags: FeatureFlags,
    private val m2PageRequestDataProvider: M2PageRequestDataProvider,
    private val pdpTracker: PdpAnalyticsTracker
) : VideoClickHandler {

    private val isAdobeTrackingEnabled: Boolean
        get() = featureFlags.isEnabled(Feature.ADOBE_CLICK_TRACKING_FOR_PDP_BRAND_VIDEO)

    override suspend fun onVideoClick(video: VideoMedia, time: Instant) {
        video.clickMeasurement?.let {
            if (isAdobeTrackingEnabled) {
                pdpTracker.sendMeasurement(it)
            }
        }

        // Without a hook id the M2 step is skipped, but the Adobe measurement above has already
        // been sent, so the two reports are independent.
        val hookId = video.hookId ?: return
        val tracker = M2Analytics
        // the last two client data fields are cleared for click measurements
        val pageRequest = m2PageRequestDataProvider.createPageRequest("ProductDetails").clientData
            .copy(extraContext = null, extraData = null)
        tracker.sendClickMeasurement(
            pageRequest,
            M2ClickMeasurementRequest(hookId, time)
        )
    }
}
