package app.offers3

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.Palette as Colors

/**
 * Kotlin form of QuickEntryDefaults.java (compiler output): the quick entry card's title colour,
 * subtitle style (small text merged with the medium title style) and its 1 dp grey border (the
 * light grey in the dark theme).
 */
internal object QuickEntryDefaults {
    @Composable
    fun getTitleColor(): Color = AppTheme.colors.textPrimary

    @Composable
    fun getSubTitleStyle(): TextStyle = AppTheme.typography.bodySmall.merge(AppTheme.typography.titleMedium)

    @Composable
    fun getBorder(): BorderStroke =
        BorderStroke(1.dp, if (AppTheme.isDark) Colors.borderGreyLight else Colors.borderGrey)
}
