/*
 * Lays out the controls drawn over a product video. There is a centred row with back, play and
 * forward buttons, and a bottom bar with volume, a seek track, the time text and an optional
 * full-screen button. Every control receives the same VideoPlayer and works with it directly, so
 * this file keeps no state of its own. The public entry point wraps both rows in
 * ControlsViewConfiguration and stacks them in one full-size Box.
 */
package player.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
fun ProductVideoControls(
    controller: VideoPlayer,
    modifier: Modifier = Modifier,
    showFullScreenButton: Boolean = true,
) {

    ControlsViewConfiguration {
        // The Box fills the whole parent, so the two rows are placed by alignment and overlap
        // rather than stacking.
        Box(
            modifier = modifier.fillMaxSize()
        ) {
            CenterControls(
                controller = controller,
                modifier = Modifier.align(Alignment.Center)
            )

            BottomControls(
                controller = controller,
                modifier = Modifier.align(Alignment.BottomCenter),
                showFullScreenButton = showFullScreenButton
            )
        }
    }
}

@Composable
private fun CenterControls(
    controller: VideoPlayer,
    modifier: Modifier = Modifier,
) {
    // The gap between the three centre buttons reuses the progress size value, read as dp.
    Row(
        horizontalArrangement = Arrangement.spacedBy(ProgressSizeDefaults.INSTANCE.progressSize.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        BackwardButton(controller)

        // The play button is one and a half times the regular icon size
        PlayButton(
            controller = controller,
            backgroundColor = Colors.overlay.copy(
                alpha = .2f
            ),
            buttonSize = ControlsButtonDefaults.iconSizeMedium * 48 / 32f,
        )

        ForwardButton(controller)
    }
}

@Composable
private fun BottomControls(
    controller: VideoPlayer,
    modifier: Modifier = Modifier,
    showFullScreenButton: Boolean = true,
) {
    // The bar's background fades from transparent at its top edge to 40% black at its bottom,
    // darkening the area behind the white icons and text.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        Colors.black.copy(
                            alpha = .4f
                        )
                    )
                )
            )
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(ControlsButtonDefaults.smallSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        VolumeButton(
            controller,
            contentColor = Colors.white,
            textSpacing = ControlsButtonDefaults.iconSizeMedium
        )
        // With weight 1f, the track takes whatever width is left after the other children are
        // measured, so it shrinks as they grow.
        Box(
            modifier = Modifier.weight(1f)
        ) {
            Track(controller)
        }
        TimeText(
            controller = controller
        )

        // When the button is hidden, a 2 dp spacer still leaves a small gap after the time text.
        if (showFullScreenButton) FullScreenButton(
            controller = controller,
            videoStyle = PlayerLayout.ProductFullScreen,
            style = FullScreenButtonStyle(
                tintColor = Colors.white,
                size = ControlsButtonDefaults.largeSpacing,
                backgroundColor = Colors.overlay
            )
        ) else
            Spacer(modifier = Modifier.width(2.dp))
    }
}
