package app.video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.x_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.theme.Palette as Colors

import app.text.l0_2

import n0.p3_2

import player.controls.VideoControlsDefaults

import r1.r2_2

import x2.t_2

import z2.h_2

@Composable
fun VideoPlayDuration(duration: String, modifier: Modifier = Modifier) {
    
    // Shows the duration over a tinted overlay background.
    p3_2.b(
        text = duration,
       modifier = x_2.i(
            modifier
                .background(
                    r2_2.q(Colors.overlayColor(), 0.4f, 0f, 0f, 0f, 14, null),
                    i0.j_2.c(
                        h_2.p(4))
                ),
            h_2.p(8),
        ),
       textAlign = x2.j_2.b.a(),
       maxLines = 1,
        overflow = t_2.a.b(),
        softWrap = false,
        style = l0_2.g(VideoControlsDefaults.getTextStyle(),VideoControlsDefaults.getContentColor(),0L,null,null,null,null,null,0L,null,null,null,0L,null,null,null,0,0,0L,null,null,null,0,0,null,0xfffffe,null),
    )

}
