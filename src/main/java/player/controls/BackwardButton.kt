/*
 * Renders an icon button that runs the player's backward action when tapped. Unless the caller
 * passes its own tint and size, both come from shared defaults.
 */
package player.controls

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evsazo.shop.compose.app.drawables.R
import app.video.VideoPlayer

/**
 * Draws [VideoPlayer] backward button
 */
@Composable
fun BackwardButton(
    controller: VideoPlayer,
    modifier: Modifier = Modifier,
    tint: Color = Color(VideoControlsDefaults.INSTANCE.getContentColor().toULong()),
    size: Dp = IconSizeDefaults.INSTANCE.iconSize.dp,
) {
    // onClick is a bound reference to controller.backward, so each tap goes straight to the player
    // with no wrapping lambda.
    IconButton(
        onClick = controller::backward,
        modifier = modifier,
    ) {
        // Padding follows size, so the 2 dp bottom inset is taken from inside the given size and
        // slightly shrinks the drawn image. There is no content description, so accessibility
        // services get no label.
        Icon(
            modifier = Modifier
                .size(size)
                .padding(
                    bottom = 2.dp,
                ),
            painter = painterResource(R.drawable.ic_backward),
            contentDescription = null,
            tint = tint,
        )
    }
}
