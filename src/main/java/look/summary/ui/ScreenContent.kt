package look.summary.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The look summary's category bar: its padding from the screen's edges and its height. */
internal object ScreenContent {
    val barPadding: Dp = 16.dp
    val barHeight: Dp = 48.dp
}
