/*
 * Parcelable gallery image keeping only the plain fields needed to rebuild its ImageMedia.
 */
package app.gallery

import analytics.mapper.Measurement
import analytics.mapper.toEvent
import app.product.media.ImageMedia
import com.evsazo.shop.pdp.gallery.GalleryItem
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ImageParcel(
  private val clickMeasurement: Measurement?,
  private val imageUrl: String,
) : GalleryItem {
  /**
   * Builds a new ImageMedia on each read; a null measurement stays null.
   */
  override val media: ImageMedia
    get() = ImageMedia(
        clickMeasurement = clickMeasurement?.toEvent(),
        imageUrl = imageUrl,
    )
}
