package player.controls

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ProgressSizeDefaults {
    val progressSize: Dp = 50.dp
}
