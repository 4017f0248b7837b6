// Stands in for Android's android.graphics.Paint.setShadowLayer on the Skia paint that Compose
// desktop's asFrameworkPaint() gives: the shadow is a Skia drop-shadow image filter.
package skiacompat

import org.jetbrains.skia.ImageFilter
import org.jetbrains.skia.Paint

fun Paint.setShadowLayer(radius: Float, dx: Float, dy: Float, shadowColor: Int) {
    // Android's radius is the blur radius; Skia's sigma is about half of it.
    imageFilter = ImageFilter.makeDropShadow(dx, dy, radius / 2f, radius / 2f, shadowColor)
}
