/*
 * Converts product media into a parcelable form so gallery items can ride inside an Intent.
 * toGalleryItem picks an image or video parcel by media type, and media turns each item back into
 * a MediaItem.
 */
package com.evsazo.shop.pdp.gallery

import analytics.mapper.toMeasurement
import android.os.Parcelable
import app.gallery.ImageParcel
import app.gallery.VideoParcel
import app.product.media.ImageMedia
import app.product.media.MediaItem
import app.product.media.VideoMedia

interface GalleryItem : Parcelable {

    companion object Factory {

        /**
         * The when has no else branch, so MediaItem must be sealed with only these two cases; a
         * null clickMeasurement stays null.
         */
        fun MediaItem.toGalleryItem(): GalleryItem = when (this) {
            is ImageMedia -> {
                ImageParcel(
                    clickMeasurement = clickMeasurement?.toMeasurement(),
                    imageUrl = imageUrl,
                )
            }
            is VideoMedia -> {
                // Videos carry imageUrl as well as videoUrl.
                VideoParcel(
                    clickMeasurement = clickMeasurement?.toMeasurement(),
                    imageUrl = imageUrl,
                    videoUrl = videoUrl,
                )
            }
        }
    }

    /**
     * GalleryActivity reads this to rebuild its MediaItem list for GalleryPage.
     */
    val media: MediaItem
}
