/*
 * Starts the video player activity for one video, passing the caller's playback and layout choices
 * in the intent.
 */
package app.gallery

import android.content.Context
import app.video.PlayerLayout
import app.product.media.VideoMedia
import com.evsazo.shop.compose.ui.VideoPlayerActivity

class VideoPlayerLauncher {

    fun launchVideoPlayer(
        context: Context,
        autoPlay: Boolean,
        showPlayerControl: Boolean,
        style: PlayerLayout,
        video: VideoMedia
    ) {
        // The intent carries the video URL along with the flags, and it is started from the given
        // context.
        val intent = VideoPlayerActivity.createIntent(
            context,
            playWhenReady = autoPlay,
            startMuted = showPlayerControl,
            videoStyle = style,
            videoUrl = video.videoUrl
        )
        context.startActivity(intent)
    }
}
