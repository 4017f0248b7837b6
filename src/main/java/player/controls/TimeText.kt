package player.controls

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.video.VideoPlayer
import app.video.formatDuration
import androidx.compose.material.Text

@Composable
fun TimeText(
    controller: VideoPlayer,
    modifier: Modifier = Modifier,
    color: Color = Color(VideoControlsDefaults.INSTANCE.getContentColor().toULong()),
    style: TextStyle = VideoControlsDefaults.INSTANCE.getTextStyle(currentComposer, 0),
) {
    // One builder, kept across recompositions, serves both the width measure and the remaining
    // time text.
    val builder = remember { StringBuilder() }
    // Width depends only on duration and style, not the remaining time, so the text keeps one
    // width as the time ticks down.
    val maximumTimeTextWidth = Dp(TimeTextDefaults.INSTANCE.rememberMaximumTimeTextWidth(
        controller.duration,
        builder, null, null,
        style, currentComposer, 0, 12
    ))

    val timeText = controller.remainingTime.formatDuration(builder)

    // Text is one centred line, and anything wider than the measured width is ellipsized rather
    // than wrapped.
    Text(
        style = style.copy(color = color),
        modifier = modifier.width(maximumTimeTextWidth),
        text = timeText,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Center
    )
}
