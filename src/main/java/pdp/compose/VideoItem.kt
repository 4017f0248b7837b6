/*
 * Draws a video thumbnail by reusing ImageItem with the same size, selection, click and colour
 * arguments. A play icon is centered on top of the image.
 */
package pdp.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import player.controls.ControlStyleDefaults
import player.controls.PlayIcon

@Composable
public fun VideoItem(
    imageUrl: String,
    selected: Boolean,
    onClick: () -> Unit,
    size: Dp,
    backgroundColor: Color,
    contentDescription: String? = null,
) {
    // Center alignment places the play icon over the middle of the thumbnail.
    Box(contentAlignment = Alignment.Center) {
        ImageItem(
            imageUrl = imageUrl,
            selected = selected,
            onClick = onClick,
            size = size,
            backgroundColor = backgroundColor,
            contentDescription = contentDescription,
        )

        // zIndex(1f) keeps the icon above the image, which has the default zIndex. The 4.dp
        // padding surrounds the icon.
        PlayIcon(
            modifier = Modifier
                .zIndex(1f)
                .padding(4.dp),
            style = ControlStyleDefaults.INSTANCE.primaryStyle,
        )
    }
}
