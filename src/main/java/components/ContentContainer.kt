package components

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.AppTheme

/**
 * A block of readable content (a review's text, a list of tags): its text and icons take the
 * theme's primary text colour.
 */
@Composable
fun ContentContainer(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalContentColor provides AppTheme.colors.textPrimary, content = content)
}
