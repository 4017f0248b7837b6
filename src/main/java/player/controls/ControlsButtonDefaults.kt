package player.controls

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the product video's controls: the regular icon and the bottom row's spacings. */
object ControlsButtonDefaults {
    val iconSizeMedium: Dp = 32.dp
    val smallSpacing: Dp = SpacingDefaults.INSTANCE.smallSpacing.dp
    val largeSpacing: Dp = SpacingDefaults.INSTANCE.largeSpacing.dp
}
