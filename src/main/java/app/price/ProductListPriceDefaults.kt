package app.price

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

object ProductListPriceDefaults {

    /**
     * Computed once, so every call returns the same value.
     */
    val defaultSpacing: Dp = 16.dp

    /**
     * Reads the theme on each call, so it must be called inside composition and follows theme
     * changes.
     */
    @Composable
    fun textStyle(): TextStyle =
        // only the color of the small text style is replaced
        AppTheme.textStyles.bodySmall.copy(color = AppTheme.colors.textSecondary)
}
