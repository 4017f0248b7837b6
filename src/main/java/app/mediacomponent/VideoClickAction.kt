/*
 * Binds a video to its handler, giving a no-argument click callback.
 */
package app.mediacomponent

import app.product.media.VideoMedia

data class VideoClickAction(
    val onClick: (VideoMedia) -> Unit,
    val video: VideoMedia
) : () -> Unit {

    override fun invoke() {
        onClick(video)
    }
}
