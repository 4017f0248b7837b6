/*
 * Lays out one row of playback controls across a video card: the play button and time text at the
 * left, then volume and optional full-screen buttons pushed to the right. Every control except the
 * exit button receives the same VideoPlayer. A vertical gradient behind the row fades from
 * transparent at the top to translucent black at the bottom. The two boolean flags are checked
 * independently, so a caller can show either full-screen button, both or neither.
 */
package player.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.Palette as Colors
import app.video.PlayerLayout
import app.video.VideoPlayer

@Composable
fun VideoCardControls(
    controller: VideoPlayer,
    modifier: Modifier = Modifier,
    showFullScreenButton: Boolean = true,
    showExitFullScreenButton: Boolean = false,
) {
    // The gradient brush is applied to the whole full-width row, so the darkening spans the card
    // edge to edge regardless of how many buttons show.
    Row(
        modifier = modifier.fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        Colors.black.copy(alpha = 0.3f),
                    )
                )
            ),
        horizontalArrangement = Arrangement.spacedBy(SpacingDefaults.INSTANCE.smallSpacing.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PlayButton(
            controller = controller,
            contentColor = Colors.white,
            iconSize = SpacingDefaults.INSTANCE.mediumSpacing.dp,
        )
        TimeText(
            controller = controller,
        )
        // The weighted spacer takes all remaining width, which keeps the play button and time text
        // on the left and everything after it on the right.
        Spacer(modifier = Modifier.weight(1f))
        VolumeButton(
            controller = controller,
            contentColor = Colors.white,
            textSpacing = SpacingDefaults.INSTANCE.mediumSpacing.dp,
        )
        if (showFullScreenButton) {
            // CardFullScreen tells the button which layout to switch the player into when pressed.
            FullScreenButton(
                controller = controller,
                videoStyle = PlayerLayout.CardFullScreen,
                style = FullScreenButtonStyle(
                    tintColor = Colors.white,
                    size = SpacingDefaults.INSTANCE.largeSpacing.dp,
                    backgroundColor = Colors.buttonBackground,
                )
            )
        }
        if (showExitFullScreenButton) {
            // This button is given no controller, only a style matching the enter button, so both
            // render at the same size and colours.
            ExitFullScreenButton(
                style = FullScreenButtonStyle(
                    tintColor = Colors.white,
                    size = SpacingDefaults.INSTANCE.largeSpacing.dp,
                    backgroundColor = Colors.buttonBackground,
                )
            )
        }
    }
}
