package player.controls

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object IconSizeDefaults {
    val iconSize: Dp = 34.dp
}
