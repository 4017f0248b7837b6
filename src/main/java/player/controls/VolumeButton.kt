/*
 * Draws a round mute toggle for the player, where each click calls toggleMute. The icon and its
 * spoken label are both picked from controller.isMuted when the button is composed. The button
 * keeps no mute state of its own and reflects whatever the player reports.
 */
package player.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.icons2.SoundOffSolidIcon
import app.icons2.SoundSolidIcon
import com.evsazo.shop.compose.app.strings.R
import app.video.VideoPlayer

/**
 * Draws [VideoPlayer] volume button
 */
@Composable
fun VolumeButton(
    controller: VideoPlayer,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color(VideoControlsDefaults.INSTANCE.getOverlayColor().toULong()),
    contentColor: Color = Color(VideoControlsDefaults.INSTANCE.getContentColor().toULong()),
    textSpacing: Dp = Dp(VideoControlsDefaults.INSTANCE.getTextSpacing()),
    buttonSize: Dp = Dp(VideoControlsDefaults.INSTANCE.getButtonSize()),
) {
    // Background comes before size in the chain, so the circle covers the whole buttonSize square
    // behind the icon.
    IconButton(
        onClick = {
            controller.toggleMute()
        },
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = CircleShape,
            )
            .size(buttonSize),
    ) {
        // The icon is sized by textSpacing, not buttonSize, so the glyph and its round background
        // scale independently.
        Icon(
            modifier = Modifier
                .size(textSpacing),
            imageVector = when (controller.isMuted) {
                // Only a true isMuted shows the sound-off glyph; false shows sound-on.
                true -> SoundOffSolidIcon.getSoundOffSolid()
                else -> SoundSolidIcon.getSoundSolid()
            },
            contentDescription = when (controller.isMuted) {
                // The label follows the same rule as the icon, so screen readers announce the
                // current sound state.
                true -> stringResource(R.string.sound_off)
                else -> stringResource(R.string.sound_on)
            },
            tint = contentColor,
        )
    }
}
