/*
 * Turns an optional brand videos response into a FendeTia model, or null when there is no response
 * or no video survives mapping. Each video goes through VideoPreviewMapper, and a feature flag can
 * repeat the video list three times.
 */
package com.evsazo.shop.product.detail.data.fendetia

import app.analytics.adobe.toAction
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import app.fendetia.FendeTia
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.product.detail.data.media.VideoPreviewMapper

class FendeTiaMapper(
    private val featureFlags: FeatureFlags,
    private val videoPreviewMapper: VideoPreviewMapper
) {

    /**
     * Example: of three videos, one fails to map, leaving two; with PDP_FAKE_BRAND_VIDEOS enabled
     * the list becomes six.
     */
    fun map(response: FendeTiaResponse?): FendeTia? {
        if (response == null) return null
        val title = response.title
        // Videos that cannot be mapped are skipped; no videos at all means no brand videos block
        val videos = response.videos
            .mapNotNull(videoPreviewMapper::mapVideoPreview)
            .ifEmpty { null }
            ?.let { if (isFakeFendeTiaEnabled()) it + it + it else it }
            ?: return null
        // The view stays null unless both measurements and its view payload are present.
        val view = response.measurements?.view?.let(AdobeAnalyticsPayload::toAction)
        return FendeTia(title, videos, view)
    }

    private fun isFakeFendeTiaEnabled(): Boolean = featureFlags.isEnabled(Feature.PDP_FAKE_BRAND_VIDEOS)

}
