package cms.evbedor.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/** Default colours of the section headers. */
internal object BasicFilter {
    /** The header's text colour of the current theme. */
    @Composable
    fun textColor(): Color = AppTheme.colors.textPrimary
}
