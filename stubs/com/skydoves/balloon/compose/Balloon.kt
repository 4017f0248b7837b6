// Stand-in for com.skydoves.balloon.compose (balloon-compose AAR): a tooltip shown in a popup
// above its anchor content, on the builder's background colour and corner radius, while the
// BalloonWindow is shown; a tap on it runs the builder's click listener, and dismissing it runs
// the dismiss listener.
package com.skydoves.balloon.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.skydoves.balloon.Balloon

@Stable
class BalloonWindow internal constructor(private val builder: Balloon.Builder) {
    var isShowing by mutableStateOf(false)
        private set

    fun showAlignTop() {
        isShowing = true
    }

    fun dismiss() {
        if (isShowing) {
            isShowing = false
            builder.onDismiss?.invoke()
        }
    }
}

@Composable
fun rememberBalloonBuilder(block: Balloon.Builder.() -> Unit): Balloon.Builder = remember { Balloon.Builder().apply(block) }

@Composable
fun Balloon(
    builder: Balloon.Builder,
    modifier: Modifier = Modifier,
    balloonContent: @Composable () -> Unit,
    content: @Composable (BalloonWindow) -> Unit,
) {
    val window = remember(builder) { BalloonWindow(builder) }
    Box(modifier) {
        content(window)
        if (window.isShowing) {
            Popup(alignment = Alignment.TopCenter, onDismissRequest = window::dismiss) {
                val shape = RoundedCornerShape(builder.cornerRadius.dp)
                Box(Modifier.background(Color(builder.backgroundColor), shape).clickable { builder.onClick?.invoke(null) }) { balloonContent() }
            }
        }
    }
}
