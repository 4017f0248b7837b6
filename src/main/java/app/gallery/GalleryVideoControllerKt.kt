/*
 * Supplies a gallery video controller that survives recomposition, taking the context and view
 * model from the composition by default.
 */
package app.gallery

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.product.media.VideoMedia

@Composable
fun rememberGalleryVideoController(
    video: VideoMedia,
    context: Context = LocalContext.current,
    viewModel: FullScreenVideoViewModel = hiltViewModel()
): GalleryVideoController {
    // Keyed only on video, so a changed context or view model is not picked up until the video
    // itself changes.
    return remember(video) {
        GalleryVideoController(context, video, viewModel)
    }
}
