/*
 * Models the video screen's states: error, loading, or video with readiness and aspect ratio.
 */
package app.video

sealed class PlaybackState {
    data object Error : PlaybackState()
    data object Loading : PlaybackState()
    data class DisplayVideo(private val playbackState: Int, val aspectRatio: Float) : PlaybackState() {
        val isReady: Boolean
            get() = playbackState == 2
    }
}
