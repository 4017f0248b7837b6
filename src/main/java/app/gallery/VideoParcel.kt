/*
 * Parcelable gallery video storing plain fields, the preview image URL and video URL among them,
 * to rebuild its VideoMedia.
 */
package app.gallery

import analytics.mapper.Measurement
import analytics.mapper.toEvent
import app.product.media.VideoMedia
import com.evsazo.shop.pdp.gallery.GalleryItem
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class VideoParcel(
  private val clickMeasurement: Measurement?,
  private val imageUrl: String,
  private val videoUrl: String,
) : GalleryItem {
  /**
   * Rebuilt on each read; a null measurement stays null.
   */
  override val media: VideoMedia
    get() = VideoMedia(
        clickMeasurement = clickMeasurement?.toEvent(),
        imageUrl = imageUrl,
        videoUrl = videoUrl,
    )
}
