/*
 * Draws an already formatted duration string as a centered, single-line label on a translucent
 * rounded overlay, styled from the video controls' defaults.
 */
package app.video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

import app.theme.Palette as Colors

import androidx.compose.ui.text.TextStyle

import androidx.compose.material.Text

import player.controls.VideoControlsDefaults

import androidx.compose.ui.graphics.Color

import androidx.compose.ui.text.style.TextOverflow

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * The caller's modifier comes first, then the background, then the padding, so the 4dp rounded
 * fill at 40% opacity covers the 8dp padding as well as the text.
 */
@Composable
fun VideoPlayDuration(duration: String, modifier: Modifier = Modifier) {
    
    // With softWrap off and maxLines 1, text that is too long is cut with an ellipsis rather than
    // wrapped; the content color is rebuilt as a Color from its packed ULong value.
    Text(
        text = duration,
       modifier = (
            modifier
                .background(
                    Colors.overlayColor.copy(alpha = 0.4f),
                    RoundedCornerShape(
                        4.dp)
                )
            ).padding(
            8.dp,
        ),
       textAlign = androidx.compose.ui.text.style.TextAlign.Center,
       maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        style = VideoControlsDefaults.INSTANCE.getTextStyle(currentComposer, 0).copy(color = Color(VideoControlsDefaults.INSTANCE.getContentColor().toULong())),
    )

}
