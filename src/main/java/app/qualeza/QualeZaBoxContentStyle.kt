package app.qualeza

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** The brand banner card's outer padding and text styles. */
object QualeZaBoxContentStyle {
    /** The card's outer padding grows on layouts wider than 400dp, like its inner padding. */
    fun horizontalPadding(maxWidth: Dp): Dp = if (maxWidth > 400.dp) 24.dp else 12.dp

    @Composable
    fun title(): TextStyle = AppTheme.typography.titleSmall

    @Composable
    fun subtitle(): TextStyle = AppTheme.typography.bodySmall
}
