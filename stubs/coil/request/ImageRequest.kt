// Stand-in for Coil 2's coil.request ImageRequest and ImageResult (io.coil-kt:coil-base AAR): wraps
// Coil 3's request; a loaded image is handed back as an Android BitmapDrawable.
package coil.request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil3.PlatformContext
import coil3.toBitmap
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.ImageInfo

class ImageRequest internal constructor(internal val request: coil3.request.ImageRequest) {
    class Builder(private val context: Context) {
        private val builder = coil3.request.ImageRequest.Builder(PlatformContext.INSTANCE)

        fun data(data: Any?) = apply { builder.data(data) }

        fun build() = ImageRequest(builder.build())
    }
}

class ImageResult internal constructor(private val result: coil3.request.ImageResult) {
    /** The loaded image, its pixels copied into an Android bitmap; null when the load failed. */
    val drawable: Drawable?
        get() {
            val image = result.image ?: return null
            val skia = image.toBitmap()
            val info = ImageInfo(skia.width, skia.height, ColorType.BGRA_8888, ColorAlphaType.UNPREMUL)
            val bytes = skia.readPixels(info, skia.width * 4, 0, 0) ?: return null
            val pixels = IntArray(skia.width * skia.height) { i ->
                val o = i * 4
                (bytes[o + 3].toInt() and 0xFF shl 24) or (bytes[o + 2].toInt() and 0xFF shl 16) or
                    (bytes[o + 1].toInt() and 0xFF shl 8) or (bytes[o].toInt() and 0xFF)
            }
            return BitmapDrawable(null, Bitmap.createBitmap(pixels, skia.width, skia.height, Bitmap.Config.ARGB_8888))
        }
}
