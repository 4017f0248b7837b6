/*
 * Renders video on a SurfaceView inside a full-size aspect-ratio frame. The surface is attached to
 * the VideoPlayer on resume and detached from it on pause.
 */
package app.callavan

import android.view.SurfaceView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.AspectRatioFrameLayout
import app.tooling.LifecycleEffectWithHandlers
import app.video.VideoPlayer

@Composable
fun LookSummaryVideoPage(videoController: VideoPlayer, modifier: Modifier = Modifier) {
    val context = LocalContext.current

    // Remembered per context, so the frame and the attach and detach calls all use the same
    // surface.
    val surfaceView = remember(context) { SurfaceView(context) }

    AndroidView(
        factory = { c ->

            val frameLayout = AspectRatioFrameLayout(c).apply {
                // FILL stretches the video to the layout's size and ignores the video's aspect
                // ratio.
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL

                addView(surfaceView)
            }

            frameLayout
        },
        modifier = modifier.fillMaxSize(),
    )

    LifecycleEffectWithHandlers(
        onResume = {
            videoController.attachView(surfaceView)
        },
        onPause = {
            videoController.detachView(surfaceView)
        },
    )
}
