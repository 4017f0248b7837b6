/*
 * Maps a preview response to an image or video media item, choosing by its type. Video building is
 * handed to VideoPreviewMapper, and videos give null unless the product-video feature flag is on.
 */
package com.evsazo.shop.product.detail.data.media

import app.analytics.adobe.toAction
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import app.product.media.ImageMedia
import app.product.media.MediaItem

class MediaPreviewMapper(
    private val featureFlags: FeatureFlags,
    private val videoPreviewMapper: VideoPreviewMapper
) {

    /**
     * Reads the flag on each access, so a toggle takes effect on the next mapping.
     */
    private val isVideoEnabled: Boolean
        get() = featureFlags.isEnabled(Feature.PDP_PRODUCT_VIDEOS)

    private fun ProductPreviewResponse.mapImagePreview(): ImageMedia? {
        val imageUrl = imageUrl ?: return null
        return ImageMedia(
            measurements?.videoOnClick?.toAction(),
            imageUrl,
            null,
        )
    }

    fun ProductPreviewResponse.mapPreview(): MediaItem? {
        return when (type) {
            ProductPreviewResponse.Type.IMAGE -> mapImagePreview()
            ProductPreviewResponse.Type.VIDEO -> if (isVideoEnabled) videoPreviewMapper.mapVideoPreview(this) else null
        }
    }
}
