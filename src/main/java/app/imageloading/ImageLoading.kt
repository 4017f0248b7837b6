package app.imageloading

import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader

/**
 * Sets up the image loader that every image of the app is loaded through.
 */
class ImageLoading {

    fun a() {
        SingletonImageLoader.setSafe { ImageLoader.Builder(PlatformContext.INSTANCE).build() }
    }
}
