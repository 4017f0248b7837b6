/*
 * Shows a forward icon button that calls the player's forward method on each tap. The icon's tint
 * and size come from shared defaults unless the caller passes its own.
 */
package player.controls

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import resources.IconResources
import app.video.VideoPlayer

@Composable
fun ForwardButton(
    controller: VideoPlayer,
    modifier: Modifier = Modifier,
    tint: Color = Color(VideoControlsDefaults.INSTANCE.getContentColor().toULong()),
    size: Dp = ThumbSizeDefaults.INSTANCE.thumbSize.dp,
) {
    // controller::forward is a bound reference, so each tap acts on the controller passed in at
    // this composition.
    IconButton(
        onClick = controller::forward,
        modifier = modifier,
        content = {
            Icon(
                painter = painterResource(id = IconResources.ic_forward),
                contentDescription = null,
                modifier = Modifier
                    .size(size)
                    .padding(
                        bottom = 2.dp, // Slightly move up (for glyph alignment)
                    ),
                tint = tint,
            )
        },
    )
}
