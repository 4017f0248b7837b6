/*
 * Renders a video's preview image, and tapping it asks a remembered controller to open that video
 * full screen.
 */
package app.gallery

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.product.media.VideoMedia
import app.theme.Palette as Colors
import app.mediacomponent.renderVideo

@Composable
fun GalleryVideo(video: VideoMedia, modifier: Modifier = Modifier) {
    val controller = rememberGalleryVideoController(video)
    renderVideo(
        id = 0L,
        imageUrl = video.imageUrl,
        modifier = modifier.clickable(onClick = controller::onPlayClicked),
    )
}
