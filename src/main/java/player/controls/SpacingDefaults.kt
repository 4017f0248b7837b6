package player.controls

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SpacingDefaults {
    val largeSpacing: Dp = 40.dp
    val mediumSpacing: Dp = 24.dp
    val smallSpacing: Dp = 16.dp
}
