package tooltip2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import buttons.CloseButton

/**
 * An open info tooltip: the title with a close button, the description below. The caller gives it
 * its background, shape and padding through the modifier.
 */
@Composable
fun Tooltip(state: TooltipState, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = state.title, modifier = Modifier.weight(1f), style = AppTheme.typography.titleMedium)
            CloseButton(onClick = state.onClose)
        }
        Text(text = state.description, modifier = Modifier.padding(top = 4.dp), style = AppTheme.typography.body)
    }
}
