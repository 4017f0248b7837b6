package player.controls

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ThumbSizeDefaults {
    val thumbSize: Dp = 34.dp
}
