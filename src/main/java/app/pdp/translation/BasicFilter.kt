package app.pdp.translation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/** Defaults of the translation disclaimer. */
internal object BasicFilter {
    /** Icon and text share the theme's content colour. */
    @Composable
    @ReadOnlyComposable
    fun contentColor(): Color = AppTheme.colors.content
}
