package app.storefront3

import app.video.VideoCardContent

/**
 * A storefront's video card.
 */
data class VideoCardData(
    val content: VideoCardContent
) : StorefrontComponent()
