/*
 * Builds a video media item from a preview response. It returns null when either the image or the
 * video URL is absent; missing measurement or m2 fields become null.
 */
package com.evsazo.shop.product.detail.data.media

import app.analytics.adobe.toAction
import app.product.media.VideoMedia

class VideoPreviewMapper {

    fun mapVideoPreview(response: ProductPreviewResponse): VideoMedia? {
        val imageUrl = response.imageUrl ?: return null
        val videoUrl = response.videoUrl ?: return null
        return VideoMedia(
            response.measurements?.videoOnClick?.toAction(),
            imageUrl,
            null,
            videoUrl,
            response.m2?.id,
            response.m2?.videoClickHookId,
            response.measurements?.view?.toAction(),
        )
    }
}
