package settings

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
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
    // Seeded from value on first composition only; later changes to value do not reset it.
    val checkedState = remember { mutableStateOf(value) }

    val toggle = remember(onCheckedChange) {
        {
            // Flips first so the callback receives the new state.
            checkedState.value = !checkedState.value
            onCheckedChange(checkedState.value)
        }
    }

    SettingsRow(
        onClick = toggle,
        enabled = enabled,
    ) {
        Text(
            text = title,
            style = AppTheme.typography.body,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.alpha(enabled).weight(1f),
            maxLines = 1
        )

        // With a null handler the switch takes no taps itself, so only the row toggles, once per
        // tap.
        Switch(
            checked = checkedState.value,
            onCheckedChange = null,
            enabled = enabled,
            modifier = Modifier.heightIn(max = 24.dp),
        )
    }
}
