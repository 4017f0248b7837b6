/*
 * Lays out a video's bottom control bar as one horizontal row over a darkening gradient: play
 * button, seek track, time readout, volume button and an optional full-screen button. Every child
 * gets the same controller, so all of them read from and act on one player. The whole row sits
 * inside ControlsViewConfiguration, which replaces the minimum touch target size for everything it
 * contains.
 */
package player.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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

/**
 * Draws [VideoPlayer] bottom controls
 */
@Composable
fun BottomVideoControls(
    controller: VideoPlayer,
    modifier: Modifier = Modifier,
    showFullScreen: Boolean = true,
) {
    // Every control in the row is measured against the overridden minimum touch target size taken
    // from VideoControlsDefaults, not the inherited one.
    ControlsViewConfiguration {
        // The vertical gradient runs from fully transparent at the top to black at 30% opacity at
        // the bottom, so the bar fades into the video.
        val colors = listOf(
            Color.Transparent,
            Colors.black.copy(alpha = 0.3f),
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(SpacingDefaults.INSTANCE.smallSpacing.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        colors = colors,
                    ),
                ),
        ) {
            // The play icon uses mediumSpacing as its size, matching the volume button's icon size
            // further along the row.
            PlayButton(
                controller = controller,
                contentColor = Colors.primaryLight,
                iconSize = SpacingDefaults.INSTANCE.mediumSpacing.dp,
            )
            // A weight of 1 gives the track all the width left after the fixed-size buttons and
            // the time text, so it stretches with the screen.
            Box(
                modifier = Modifier
                    .weight(1.0f),
                contentAlignment = Alignment.Center,
            ) {
                Track(
                    videoController = controller,
                )
            }
            TimeText(
                controller = controller,
            )
            VolumeButton(
                controller = controller,
                backgroundColor = Colors.primaryLight,
                textSpacing = SpacingDefaults.INSTANCE.mediumSpacing.dp,
            )
            // When shown, this button always targets PlayerLayout.ProductFullScreen, whatever
            // layout holds this bar.
            if (showFullScreen) {
                FullScreenButton(
                    controller = controller,
                    videoStyle = PlayerLayout.ProductFullScreen,
                    style = FullScreenButtonStyle(
                        tintColor = Colors.primaryLight,
                        size = SpacingDefaults.INSTANCE.largeSpacing.dp,
                        backgroundColor = Colors.buttonBackground,
                    ),
                )
            }
        }
    }
}
