package app.video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.x_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.theme.Palette as Colors

import androidx.compose.ui.text.TextStyle

import n0.p3_2

import player.controls.VideoControlsDefaults

import androidx.compose.ui.graphics.Color

import androidx.compose.ui.text.style.TextOverflow

import androidx.compose.ui.unit.Dp

@Composable
fun VideoPlayDuration(duration: String, modifier: Modifier = Modifier) {
    
    // Shows the duration over a tinted overlay background.
    p3_2.b(
        text = duration,
       modifier = x_2.i(
            modifier
                .background(
                    Color.q(Colors.overlayColor(), 0.4f, 0f, 0f, 0f, 14, null),
                    i0.j_2.c(
                        Dp.p(4))
                ),
            Dp.p(8),
        ),
       textAlign = androidx.compose.ui.text.style.TextAlign.b.a(),
       maxLines = 1,
        overflow = TextOverflow.a.b(),
        softWrap = false,
        style = TextStyle.g(VideoControlsDefaults.getTextStyle(),VideoControlsDefaults.getContentColor(),0L,null,null,null,null,null,0L,null,null,null,0L,null,null,null,0,0,0L,null,null,null,0,0,null,0xfffffe,null),
    )

}
