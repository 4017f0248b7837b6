package lorsario

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Space around and between the cards of a jump-station grid. */
internal object LorsarioGridDefaults {
    val verticalPadding: Dp = 24.dp

    val horizontalPadding: Dp = 16.dp

    val spacing: Dp = 16.dp
}
