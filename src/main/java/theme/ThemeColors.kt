package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/** Theme colours the CMS sections share, read from the current theme. */
object ThemeColors {
    val cardBackground: Color
        @Composable get() = AppTheme.colors.cardBackground

    /** The ring of a highlighted card. */
    val selectedBorder: Color
        @Composable get() = AppTheme.colors.primary
}
