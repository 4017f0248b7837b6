/*
 * Draws a full-width tappable row under a divider, with a flag icon, a one-line label and a
 * chevron, and opens a bottom sheet when the row is tapped. A tap first runs the state's optional
 * label callback and then sets a saved flag that composes ReportProductBottomSheet. Closing the
 * sheet runs the dialog's optional dismiss callback and then clears the flag.
 */
package app.factory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icons2.FlagIcons
import app.theme.AppTheme
import resources.IconResources
import shop.compose.material.Divider as ShopDivider
import ui.state.ReportProductState

@Composable
fun ReportProduct(state: ReportProductState) {
    // rememberSaveable keeps the sheet open across activity recreation such as rotation; it starts
    // closed.
    var showDialog by rememberSaveable { mutableStateOf(false) }

    Column(modifier = Modifier) {
        ShopDivider()

        Row(
            modifier = Modifier
                .clickable {
                    // The safe call skips a null callback, so a tap still opens the sheet when no
                    // label action was mapped.
                    state.onLabelClick?.invoke()
                    showDialog = true
                }
                .padding(horizontal = 12.dp, vertical = 16.dp)
                .fillMaxWidth()
                .semantics(mergeDescendants = true) { },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = FlagIcons.getIcon(),
                contentDescription = null,
                tint = AppTheme.colors.onSurface,
            )

            Text(
                text = state.label,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.bodyLarge,
            )

            Icon(
                painter = painterResource(IconResources.chevronRight),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = AppTheme.colors.onSurface,
            )
        }

        // The sheet exists in composition only while the flag is true, so clearing it removes the
        // sheet.
        if (showDialog) {
            ReportProductBottomSheet(
                state = state.dialog,
                onDismiss = {
                    state.dialog.onDismiss?.invoke()
                    showDialog = false
                },
            )
        }
    }
}
