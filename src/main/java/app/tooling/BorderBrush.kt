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
}
