package app.tooling

import androidx.compose.runtime.Composable
import app.theme.AppTheme

/**
 * The colour of a section for the current theme, for callers that hold packed colours (the
 * compiled defaults of the storefront sections): [light] in the light theme, [dark] in the dark one.
 */
object BorderBrush {
    @JvmStatic
    @Composable
    fun createBrush(light: Long, dark: Long): Long = if (AppTheme.isDark) dark else light

    /** The colour for the current theme: [light] in the light theme, [dark] in the dark one. */
    @Composable
    fun themedColor(light: androidx.compose.ui.graphics.Color, dark: androidx.compose.ui.graphics.Color) =
        app.tooling.themedColor(light, dark)
}
