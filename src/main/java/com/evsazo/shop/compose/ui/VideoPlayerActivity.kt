/*
 * Plays a video full screen from settings passed in its launch intent. createIntent packs those
 * settings into one parcelable Arguments extra, and the activity reads it back lazily through
 * ArgumentsDelegate. onCreate draws behind the system bars and hides them, then builds a player
 * controller from the settings. It shows the video with a back button that fades in and out with
 * the controls. In the CardFullScreen layout, a mostly rightward drag also closes the player.
 */
package com.evsazo.shop.compose.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import buttons.BackButton
import app.startup.dispatchBackPress
import app.theme.ThemedContainer
import app.tooling.thenIf
import app.video.PlayerLayout
import app.video.VideoControllerConfig
import app.video.VideoPlayer
import app.video.rememberVideoController
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import kotlinx.parcelize.Parcelize

@AndroidEntryPoint
class VideoPlayerActivity : Hilt_VideoPlayerActivity() {

    /**
     * Read lazily, so the intent extras are first touched in onCreate's composition, not at
     * construction.
     */
    private val arguments: Arguments by ArgumentsDelegate(PLAYER_ARGUMENTS, this)

    /**
     * Caches the layout check that the player modifier repeats on each recomposition.
     */
    private val isCardFullScreenLazy =
        lazy { arguments.videoStyle == PlayerLayout.CardFullScreen }

    private fun enableEdgeToEdge() = WindowCompat.setDecorFitsSystemWindows(
        window,
        false
    )

    /**
     * Hidden bars reappear temporarily when the user swipes from a screen edge.
     */
    private fun hideSystemBars() = WindowCompat.getInsetsController(
        window,
        window.decorView
    ).apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    private fun checkCardFullScreen(): Boolean = isCardFullScreenLazy.value

    /**
     * Goes through the dispatcher so registered back callbacks run before the default handling
     * finishes the activity.
     */
    private fun finishPlayer() = onBackPressedDispatcher.onBackPressed()

    override fun onStart() {
        super.onStart()
        // Repeated on every start so the bars are hidden again after the activity returns to the
        // foreground.
        WindowCompat.getInsetsController(window, window.decorView)
            .hide(WindowInsetsCompat.Type.systemBars())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        hideSystemBars()
        setContent {
            // Starts from the muted default config and overrides only the autoplay and start-muted
            // flags with the intent's values.
            val videoPlayer = rememberVideoController(
                url = arguments.videoUrl,
                config = VideoControllerConfig.mutedConfig.copy(
                    playWhenReady = arguments.playWhenReady,
                    startMuted = arguments.startMuted,
                ),
                id = arguments.id,
            )

            ThemedContainer {
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    // Kept above the video by its zIndex and shown only while the controller
                    // reports its controls visible.
                    AnimatedVisibility(
                        visible = videoPlayer.controlsVisible,
                        modifier = Modifier.align(Alignment.Center).zIndex(1f),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        BackButton(
                            this@VideoPlayerActivity::dispatchBackPress,
                            Modifier.padding(8.dp)
                        )
                    }
                    VideoPlayer(
                        controller = videoPlayer,
                        modifier = Modifier
                            .background(Color.Black)
                            .fillMaxWidth()
                            .thenIf(checkCardFullScreen()) {
                                // Attached only in the CardFullScreen layout; the Unit key keeps
                                // one gesture handler across recompositions.
                                pointerInput(Unit) {
                                    // The second parameter is the drag delta of each move event: a
                                    // delta of x=50, y=10 closes the player, while x=30 or x=50,
                                    // y=60 does not.
                                    detectDragGestures { _, end ->
                                        // Close the player once the drag passes the threshold
                                        if (end.x - end.y > 0 && end.x > 40) {
                                            finishPlayer()
                                        }
                                    }
                                }
                            },
                        layout = arguments.videoStyle
                    )
                }
            }
        }
    }

    companion object {

        private const val PLAYER_ARGUMENTS = "PLAYER_ARGUMENTS"

        /**
         * A missing id is replaced with a fresh random UUID, so every launch carries one.
         */
        fun createIntent(
            context: Context,
            playWhenReady: Boolean,
            startMuted: Boolean,
            videoStyle: PlayerLayout,
            videoUrl: String,
            id: UUID? = null,
        ): Intent = Intent(context, VideoPlayerActivity::class.java)
            .putExtra(
                PLAYER_ARGUMENTS,
                Arguments(
                    id = id ?: UUID.randomUUID(),
                    startMuted = startMuted,
                    playWhenReady = playWhenReady,
                    videoStyle = videoStyle,
                    videoUrl = videoUrl
                )
            )

        /**
         * Parcelize generates the Parcelable implementation, so all five settings travel as a
         * single extra under PLAYER_ARGUMENTS.
         */
        @Parcelize
        data class Arguments(
            val id: UUID,
            val startMuted: Boolean,
            val playWhenReady: Boolean,
            val videoStyle: PlayerLayout,
            val videoUrl: String
        ) : Parcelable
    }
}
