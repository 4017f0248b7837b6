/*
 * Records a click event for a video when it carries one, then asks the launcher to play it full
 * screen with autoplay and controls.
 */
package app.gallery

import android.content.Context
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.product.media.VideoMedia
import app.video.PlayerLayout

class FullScreenVideoViewModel(
    private val analytics: AnalyticsTracker,
    private val router: VideoPlayerLauncher,
) : ViewModel() {

    /**
     * Opens a full screen video
     */
    fun openFullScreen(context: Context, video: VideoMedia) {
        // With a null clickMeasurement nothing is tracked, yet the player below still launches.
        video.clickMeasurement
            ?.let { AnalyticsAction(adobe = it) }
            ?.let { analytics.track(it) }

        router.launchVideoPlayer(
            context = context,
            autoPlay = true,
            showPlayerControl = true,
            style = PlayerLayout.ProductFullScreen,
            video = video,
        )
    }
}
