package ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object ProductTileDefaults {
    /** A tile's width in a product row. */
    val width: Dp = 144.dp
}
