package app.video

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme

/**
 * What a video card draws over its video: the title (and subtitle) at the top while the video does
 * not loop, and the play button in the middle while [showPlayButton] holds. A tap on the button
 * goes to [onPlayClick], which plays or stops the video.
 */
@Composable
fun VideoOverlay(
    title: String?,
    subtitle: String?,
    controller: VideoPlayer,
    showPlayButton: Boolean,
    onPlayClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.align(Alignment.TopStart)) {
            VideoTitle(title = title, controller = controller)
            if (!controller.isPlaying && subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(horizontal = Dp(VideoDimens.instance.getSheetPadding())),
                    style = AppTheme.typography.body2.copy(color = Color.White),
                )
            }
        }
        if (showPlayButton) {
            IconButton(onClick = onPlayClick, modifier = Modifier.align(Alignment.Center)) {
                Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null, tint = Color.White)
            }
        }
    }
}
