package zendavan

import app.product.media.VideoMedia
import java.time.Instant

/**
 * Interface for handling video clicks
 */
interface VideoClickHandler {
    /**
     * The timestamp defaults to the moment of the call when omitted.
     */
    suspend fun onVideoClick(videoMedia: VideoMedia, timestamp: Instant = Instant.now())
}
