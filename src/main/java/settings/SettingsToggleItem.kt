/*
 * Shows a settings row with a one-line title and a switch. Tapping anywhere on the row asks for
 * the opposite of the current value. The switch gets null as its handler, so the row click is the
 * input path, and the shown state changes only when the caller passes a new value.
 */
package settings

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import controls.Switch
import app.theme.AppTheme

@Composable
fun SettingsToggleItem(
    title: String,
    value: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean = true
) {
    // The switch shows value only; a tap sends the flipped value and the caller's state flips it.
    val toggle = remember(onCheckedChange, value) {
        { onCheckedChange(!value) }
    }

    SettingsRow(
        onClick = toggle,
        enabled = enabled,
    ) {
        // weight(1f) lets the title fill the free width, which keeps the switch at the right end.
        Text(
            text = title,
            style = AppTheme.typography.body,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.alpha(enabled).weight(1f),
            maxLines = 1
        )

        // The height is capped at 24 dp so the switch does not stretch the row.
        Switch(
            checked = value,
            onCheckedChange = null,
            enabled = enabled,
            modifier = Modifier.heightIn(max = 24.dp),
        )
    }
}
