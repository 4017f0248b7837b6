/*
 * Shows layout modes as a single-choice radio group. The tick goes by enum equality with the
 * selection. Each tap is only reported through the callback, so the caller must pass the new mode
 * back.
 */
package filter.ui.compose.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.layout.LayoutMode
import app.theme.AppTheme
import resources.StringRes

/** The view types (grid, list) as radio rows; [selection] is ticked and a tap picks another. */
@Composable
fun ViewTypeSelectionList(
    selection: LayoutMode,
    onSelectionChanged: (LayoutMode) -> Unit,
    modifier: Modifier = Modifier,
    viewTypes: List<LayoutMode> = LayoutMode.values().toList(),
) {
    // selectableGroup lets accessibility services treat the rows as one radio group.
    Column(modifier.selectableGroup()) {
        // By default the rows are every LayoutMode in declaration order; a caller can pass a
        // subset or another order.
        viewTypes.forEach { viewType ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .selectable(selected = viewType == selection, role = Role.RadioButton) { onSelectionChanged(viewType) }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null, so the whole row takes the tap through selectable and the
                // button only mirrors the state.
                RadioButton(selected = viewType == selection, onClick = null)
                // Only GRID gets the grid label; every other mode gets the list label.
                Text(
                    stringResource(if (viewType == LayoutMode.GRID) StringRes.viewTypeGridDescription else StringRes.viewTypeListDescription),
                    Modifier.padding(start = 8.dp),
                    style = AppTheme.typography.body,
                )
            }
        }
    }
}
