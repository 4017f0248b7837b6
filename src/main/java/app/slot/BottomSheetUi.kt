package app.slot

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme

/** The banner grid slot's defaults. */
internal object BottomSheetUi {
    /** Columns for a grid of size banners: up to three in one row, then rows of three or two. */
    fun columnsFor(size: Int): Int = when {
        size <= 3 -> maxOf(size, 1)
        size % 3 == 0 -> 3
        else -> 2
    }

    /** The vertical space around a grid the page gives no paddings. */
    @Composable
    fun spacing(): Dp = AppTheme.spacing.medium
}
