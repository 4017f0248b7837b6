package app.ralbemex

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.theme.Palette as Colors

/**
 * Kotlin form of the colours in MultiBundleMelbeRaDefaults.java (compiler output): a selected tile
 * uses the primary colour (its dark variant in the dark theme); an unselected one the border or
 * text colour, or neutral dark in the dark theme.
 */
internal object MultiBundleOptionDefaults {
    @Composable
    fun borderColor(selected: Boolean): Color = when {
        selected -> if (AppTheme.isDark) Colors.primaryDark else Colors.primary
        else -> if (AppTheme.isDark) Colors.neutralDark else Colors.border
    }

    @Composable
    fun contentColor(selected: Boolean): Color = when {
        selected -> if (AppTheme.isDark) Colors.primaryDark else Colors.primary
        else -> if (AppTheme.isDark) Colors.neutralDark else Colors.text
    }
}
