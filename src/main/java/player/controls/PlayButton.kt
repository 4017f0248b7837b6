/*
 * Draws a circular button that starts, pauses or replays a VideoPlayer. A click replays an ended
 * or idle player and otherwise toggles play and pause. The icon and its spoken description both
 * come from isPlaying, so they change together.
 */
package player.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import resources.StringRes
import app.video.VideoPlayer

/**
 * Defaults come from VideoControlsDefaults.INSTANCE: colors are rebuilt from their packed ULong
 * values and sizes are wrapped in Dp.
 */
@Composable
fun PlayButton(
    controller: VideoPlayer,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color(VideoControlsDefaults.INSTANCE.getOverlayColor().toULong()),
    contentColor: Color = Color(VideoControlsDefaults.INSTANCE.getContentColor().toULong()),
    iconSize: Dp = Dp(VideoControlsDefaults.INSTANCE.getTextSpacing()),
    isIconRounded: Boolean = false,
    buttonSize: Dp = Dp(VideoControlsDefaults.INSTANCE.getButtonSize()),
) {
    // The lambda reads isEndedOrIdle when it is clicked, not when composed, so it always branches on
    // the controller's current state.
    IconButton(
        {
            // An ended or idle player is started over with replay instead of being toggled.
            if (controller.isEndedOrIdle) {
                controller.replay()
            } else {
                controller.togglePlayPause()
            }
        },
        modifier.background(backgroundColor, CircleShape).size(buttonSize),
    ) {
        // The icon shows the action a click would take: Pause while playing, PlayArrow otherwise,
        // which covers the ended and idle cases too.
        val painter = if (controller.isPlaying) {
            // isIconRounded only switches between two icon sets; the playing check above picks
            // which pair.
            if (isIconRounded) {
                Icons.Rounded.Pause
            } else {
                Icons.Filled.Pause
            }
        } else {
            if (isIconRounded) {
                Icons.Rounded.PlayArrow
            } else {
                Icons.Filled.PlayArrow
            }
        }
        // The description uses the same isPlaying check as the icon, so it names the symbol shown.
        val contentDescription =
            if (controller.isPlaying) {
                stringResource(StringRes.pause)
            } else {
                stringResource(StringRes.play)
            }

        // iconSize sets only the glyph, while buttonSize sets the circle behind it.
        Icon(
            painter,
            contentDescription,
            Modifier.size(iconSize),
            contentColor,
        )
    }
}
