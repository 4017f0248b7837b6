/*
 * Builds a tappable settings row from an optional icon, a column with the title and an optional
 * one-line subtitle, and an optional right-aligned value, all placed inside SettingsRow. A themed
 * divider is also provided to separate these rows. When the row is disabled, every text is dimmed
 * through the alpha(enabled) extension, and SettingsRow turns off the click.
 */
package settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.ToComposable
import app.ui.components.IconData
import app.theme.AppTheme

@Composable
fun SettingsItem(
    onClick: () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    icon: IconData? = null,
    value: String? = null,
    enabled: Boolean = true,
    maxLines: Int = 1
) {
    SettingsRow(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled
    ) {
        if (icon != null) {
            // The icon takes the theme's icon colour and, unlike the texts, gets no alpha
            // modifier.
            icon.ToComposable(color = AppTheme.colors.icon)
        }
        Column {
            // The title honours the maxLines parameter, which defaults to 1, and cuts off with an
            // ellipsis.
            Text(
                text = title,
                style = AppTheme.typography.body,
                maxLines = maxLines,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.alpha(enabled),
            )

            if (subtitle != null) {
                // The 8 dp gap is only added when a subtitle follows.
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = subtitle,
                    style = AppTheme.typography.bodySmall.copy(color = AppTheme.colors.textSecondary),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.alpha(enabled),
                )
            }
        }
        if (value != null) {
            // weight(1f) gives the value all width left after the icon and title column, so
            // TextAlign.End pushes it to the row's right edge.
            Text(
                value,
                style = AppTheme.typography.body.copy(color = AppTheme.colors.textSecondary),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.End,
                modifier = Modifier.alpha(enabled).weight(1f),
            )
        }
    }
}

@Composable
fun SettingsItemDivider() {
    // startIndent shifts the line's left end by the theme's divider indent.
    Divider(color = AppTheme.colors.divider, startIndent = AppTheme.spacing.dividerIndent)
}
