/*
 * Opens full-screen playback of one video through the view model when play is tapped.
 */
package app.gallery

import android.content.Context
import app.product.media.VideoMedia

class GalleryVideoController(
    private val context: Context,
    private val video: VideoMedia,
    private val viewModel: FullScreenVideoViewModel
) {
    fun onPlayClicked() {
        viewModel.openFullScreen(context, video)
    }
}
