package settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/**
 * A settings row whose action removes data: its title in the error colour, dimmed when disabled.
 */
@Composable
fun SettingsDestructiveItem(
    title: String,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    SettingsRow(
        onClick = onClick,
        enabled = enabled
    ) {
        Text(
            text = title,
            style = AppTheme.typography.body.copy(color = AppTheme.colors.textError),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.alpha(enabled),
        )
    }
}
