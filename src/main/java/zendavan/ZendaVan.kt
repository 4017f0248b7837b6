/*
 * Renders one video card: a 16:9 player sized from the available width, with a summary overlay on
 * top whose click replays or toggles playback. A saved flag is recomputed on each composition from
 * the controller's state and passed to the overlay as isPlaying. The duration text is held in
 * derived state read from the controller. The card passes state.onInView to onVisibleAfterDelay
 * with a 0.5 minimum fraction, and the controller's toggleMute to onInvisible with 0.3.
 */
package zendavan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.tooling.clickable as click
import app.tooling.onInvisible
import app.tooling.withDelay as onVisibleAfterDelay
import app.ui.animation.fadeIfTracked
import app.video.PlayerLayout
import app.video.PlayerStyles
import app.video.TopSummary
import app.video.VideoPlayer
import app.video.VideoPlayer as VideoPlayerContent
import app.video.formatDuration

/**
 * A reusable video component for displaying brand videos with play/pause functionality.
 */
@Composable
fun ZendaVan(
    state: ZendaVanState,
    videoController: VideoPlayer,
    modifier: Modifier = Modifier
) {
    // Track if a video is playing
    var playing by rememberSaveable { mutableStateOf(true) }

    // When neither check holds, for example while paused, the flag keeps its last saved value.
    if (videoController.isEndedOrIdle) {
        playing = true
    }

    // This runs after the isEndedOrIdle check, so if both hold, isPlaying wins and playing ends false.
    if (videoController.isPlaying) {
        playing = false
    }

    // Recomputed only when the duration read inside the block changes, then formatted by
    // formatDuration.
    val title by remember { derivedStateOf { videoController.duration.formatDuration() } }
    BoxWithConstraints(
        modifier = modifier
            .fadeIfTracked(state.m2Id)
            .heightIn(max = 400.dp)
            .clip(RoundedCornerShape(16.dp))
            .onVisibleAfterDelay(
                minFraction = 0.5f,
                onVisible = state.onInView
            )
            .onInvisible(0.3f, videoController::toggleMute)
            .background(AppTheme.colors.background)
    ) {
        // The player's height comes from this width: a width of 360.dp gives 360 / 1.777… =
        // 202.5.dp tall. The outer heightIn caps the whole box at 400.dp.
        val width = maxWidth

        // Video content
        VideoPlayerContent(
            controller = videoController,
            modifier = Modifier.size(
                width = width,
                height = width / (16f / 9f),
            ),
            layout = PlayerLayout.BottomControls,
        )

        TopSummary(
            imageUrl = state.thumbnailUrl,
            null,
            videoController = videoController,
            isPlaying = playing,
            modifier = Modifier.click {
                // The optional callback runs before the player action, so it sees the controller
                // in its state from before the click.
                state.onPlayClick?.invoke()
                // An ended or idle player goes to replay. Any other state, playing or paused, goes
                // to togglePlayPause.
                if (videoController.isEndedOrIdle)
                    videoController.replay()
                else {
                    videoController.togglePlayPause()
                }
            },
            title = title,
            style = PlayerStyles.instance.primaryStyle
        )
    }
}
