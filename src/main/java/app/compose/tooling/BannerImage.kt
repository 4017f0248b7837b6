/*
 * Models a banner image as either a Drawable or a URL string.
 */
package app.compose.tooling

import android.graphics.drawable.Drawable

sealed class BannerImage {
    data class DrawableBannerImage(val drawable: Drawable) : BannerImage()
    data class UrlBannerImage(val url: String) : BannerImage()
}
