/*
 * Provides the common shell for settings rows: a full-width clickable Row with a themed minimum
 * height, padding, 16 dp gaps and vertically centred children. Callers put their content into it
 * through RowScope. The alpha extension chooses the high or disabled content alpha, so disabled
 * rows look dimmed.
 */
package settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun SettingsRow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    // clickable comes before padding, so the click and ripple area also covers the padded edges.
    Row(
        modifier = modifier
            .clickable(enabled = enabled, onClick = onClick)
            .fillMaxWidth()
            .defaultMinSize(minHeight = AppTheme.spacing.listItemMinHeight)
            .padding(SettingsRowDefaults.instance.paddingValues(currentComposer, 0)),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

// Dims the content when it is disabled.
fun Modifier.alpha(enabled: Boolean): Modifier = composed {
    // composed lets ContentAlpha's values, which read composition locals, resolve where the
    // modifier is applied.
    alpha(
        if (enabled) {
            // The inner call takes a Float, so it resolves to Compose's draw alpha and not to this
            // Boolean overload.
            ContentAlpha.high
        } else {
            ContentAlpha.disabled
        }
    )
}
