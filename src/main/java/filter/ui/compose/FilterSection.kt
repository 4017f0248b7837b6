/*
 * Lays out a filter group as a full-width header row above the caller's content in a column. The
 * string overload wraps its text in a Text and delegates to the slot overload, which styles the
 * title with the theme's section title typography and colors.
 */
package filter.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun FilterSection(
    text: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) = FilterSection(
    modifier = modifier,
    title = { Text(text = text) },
    content = content,
)

@Composable
fun FilterSection(
    title: @Composable (RowScope.() -> Unit),
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // Padding is 16 start, 24 top, 16 end and 8 bottom dp; padding comes after background, so the
    // background also fills the padded area.
    Row(
        modifier = Modifier
            .background(AppTheme.colors.sectionBackground)
            .padding(16.dp, 24.dp, 16.dp, 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CompositionLocalProvider(
            LocalTextStyle provides AppTheme.typography.sectionTitle,
            LocalContentColor provides AppTheme.colors.onSectionBackground,
            content = { title() }
        )
    }
    // Content sits outside the header row and its provider, so it keeps the surrounding text style
    // and content color.
    content()
}
