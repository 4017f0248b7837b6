/*
 * Picks which set of controls to draw for a player from its PlayerLayout: the bottom bar, card
 * controls or product controls. The full-screen variants only change which full-screen buttons
 * appear.
 */
package player.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.video.PlayerLayout
import app.video.VideoPlayer

/**
 * Draws [VideoPlayer] controls
 */
@Composable
fun VideoControls(
    controller: VideoPlayer,
    style: PlayerLayout,
    modifier: Modifier = Modifier,
) {
    // Any layout not listed falls to the empty else branch, and no controls are drawn.
    when (style) {
        PlayerLayout.BottomControls -> {
            BottomVideoControls(
                controller,
                modifier,
            )
        }
        PlayerLayout.Card -> {
            VideoCardControls(
                controller,
                modifier,
            )
        }
        // The full-screen card hides the enter button and shows an exit button instead.
        PlayerLayout.CardFullScreen -> {
            VideoCardControls(
                controller,
                modifier,
                showFullScreenButton = false,
                showExitFullScreenButton = true,
            )
        }
        PlayerLayout.Product -> {
            ProductVideoControls(
                controller,
                modifier,
            )
        }
        // The full-screen product view only drops the enter button and adds no exit button.
        PlayerLayout.ProductFullScreen -> {
            ProductVideoControls(
                controller,
                modifier,
                showFullScreenButton = false,
            )
        }
        else -> {
        }
    }
}
