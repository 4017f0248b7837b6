package app.markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import app.theme.AppTheme

object MarkdownDefaults {
    /**
     * Links in the theme's link colour.
     */
    @Composable
    fun linkStyle(): SpanStyle = SpanStyle(color = AppTheme.colors.link)
}
