/*
 * Holds three playback flags (looping, play when ready, start muted) and exposes two preset
 * instances through companion getters.
 */
package app.video

data class VideoControllerConfig(
    val loopPlayback: Boolean,
    val playWhenReady: Boolean,
    val startMuted: Boolean
) {
    companion object {
        /**
         * Neither loops nor plays when ready; only the start-muted flag is set.
         */
        private val MUTED_CONFIG = VideoControllerConfig(false,  false, true)
        private val DEFAULT_CONFIG = VideoControllerConfig(true,  true, true)
        
        private val UNMUTED_CONFIG = VideoControllerConfig(true, true, false)

        val defaultConfig: VideoControllerConfig
            get() = DEFAULT_CONFIG

        val mutedConfig: VideoControllerConfig
            get() = MUTED_CONFIG

    }
}
