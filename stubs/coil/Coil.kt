// Stand-in for Coil 2's coil.Coil and coil.ImageLoader (io.coil-kt:coil AAR): hands on to Coil 3's
// singleton image loader.
package coil

import android.content.Context
import coil.request.ImageRequest
import coil.request.ImageResult
import coil3.PlatformContext
import coil3.SingletonImageLoader

class ImageLoader internal constructor(private val loader: coil3.ImageLoader) {
    suspend fun execute(request: ImageRequest): ImageResult = ImageResult(loader.execute(request.request))
}

object Coil {
    @JvmStatic
    fun imageLoader(context: Context): ImageLoader = ImageLoader(SingletonImageLoader.get(PlatformContext.INSTANCE))
}
