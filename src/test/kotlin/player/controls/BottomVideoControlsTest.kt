/*
 * Tests the player's bottom controls with a fixed player one second into a minute-long video. The
 * first test renders the controls off-screen through a scene on the main looper and counts pixels
 * of the expected colours. The second test swaps the player shown by the track. It then counts
 * position reads on the old player to check that the track stopped polling it. The fake players
 * are a fixed object and a delegating counter that wraps it.
 */
package player.controls

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Density
import app.video.PlaybackState
import app.video.VideoPlayer
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import scene.mainLooperScene

/** The bottom controls draw the track in TrackDefaults' colours: the dark surface left to play, the secondary thumb. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BottomVideoControlsTest {
    @Test
    fun theTrackIsDrawnInTheDefaultsColours() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).apply { setContent { BottomVideoControls(controller = StartedPlayer, showFullScreen = false) } }
        // 360 by 64 dp at density 2 gives a 720 by 128 pixel image.
        val scene = mainLooperScene(360 * 2, 64 * 2, Density(2f)) { view.HostedContent() }
        val pixels = scene.render().toComposeImageBitmap().toPixelMap()
        scene.close()

        // For each row it counts every pixel of exactly that colour, whether or not they are side
        // by side, and returns the highest count of any row.
        fun widestRun(colour: Color) = (0 until pixels.height).maxOf { y -> (0 until pixels.width).count { x -> pixels[x, y] == colour } }
        // The track still to play is the surface colour (0xFF353548), across most of its width.
        assertTrue(widestRun(Color(0xFF353548)) > pixels.width / 4)
        // The 12dp thumb is the secondary colour (0xFFDCEEFF).
        assertTrue(widestRun(Color(0xFFDCEEFF)) >= 12 * 2 - 2)
    }

    @Test
    fun aNewPlayerStopsTheTrackPollingTheOldOne() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val old = CountingPlayer()
        var player by mutableStateOf<VideoPlayer>(old)
        val view = ComposeView(activity).apply { setContent { Track(videoController = player) } }
        val scene = mainLooperScene(360, 64, Density(1f)) { view.HostedContent() }
        scene.render()
        // Changing the state recomposes the track with the new player; the second render lets that
        // recomposition happen.
        player = StartedPlayer
        scene.render()
        // One second of looper time lets the switch settle before the old player's read count is
        // taken as a baseline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val reads = old.reads
        // Two more seconds would be four polls of a player the track no longer shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        scene.close()
        // An unchanged count means the old player's position was not read again after the switch.
        assertEquals(reads, old.reads)
    }

    /** A started player that counts how often its position is read. */
    private class CountingPlayer : VideoPlayer by StartedPlayer {
        var reads = 0
        /**
         * Returns the wrapped player's position and adds one to reads each time it is read.
         */
        override val currentTimeMs get() = StartedPlayer.currentTimeMs.also { reads++ }
    }

    /** A player one second into a minute-long video. */
    private object StartedPlayer : VideoPlayer {
        override val remainingTime = 1_000L
        /**
         * 1 000 of 60 000 ms is one sixtieth of the video, so nearly all of the track is the part
         * still to play.
         */
        override val currentTimeMs = 1_000f
        override val duration = 60_000L
        override val sessionId: UUID = UUID(0, 0)
        override val isEndedOrIdle = true
        override val state: PlaybackState = PlaybackState.DisplayVideo(2, 16f / 9f)
        override val url = "https://example.invalid/video.mp4"
        override val isMuted = false
        override val controlsVisible = true
        override val isPlaying = false
        override fun forward() = Unit
        override fun attachView(view: View) = Unit
        override fun backward() = Unit
        override fun toggleMute() = Unit
        override fun replay() = Unit
        override fun pause() = Unit
        override fun prepare() = Unit
        override fun seekTo(millis: Long) = Unit
        override fun togglePlayPause() = Unit
        override fun detachView(view: View) = Unit
        override fun toggleControlsVisibility() = Unit
    }
}
