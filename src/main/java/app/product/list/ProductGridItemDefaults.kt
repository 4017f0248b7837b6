package app.product.list

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The grid cell's inset of its texts and button. */
object ProductGridItemDefaults {
    val contentPadding: Dp = 12.dp
}
