/*
 * Renders the sort options as a single-choice radio group and matches the selection by id, not by
 * object equality. The list holds no selection state itself: it reports each tap, and the caller
 * must pass the new selection back for the tick to move.
 */
package filter.ui.compose.sort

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
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.sorting.SortSelection
import app.theme.AppTheme

/** The sort options as radio rows; the one with [selection]'s id is ticked and a tap picks another. */
@Composable
fun SortSelectionList(
    selection: SortSelection,
    sortOptions: List<SortSelection>,
    onSelectionChanged: (SortSelection) -> Unit,
    modifier: Modifier = Modifier,
) {
    // selectableGroup lets accessibility services treat the rows as one radio group.
    Column(modifier.selectableGroup()) {
        // Rows keep the list's order. Every option sharing the selection's id is ticked; if none
        // shares it, nothing is ticked.
        sortOptions.forEach { option ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .selectable(selected = option.id == selection.id, role = Role.RadioButton) { onSelectionChanged(option) }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null, so the row's selectable modifier handles the tap and the button
                // only shows the state.
                RadioButton(selected = option.id == selection.id, onClick = null)
                // The title is shown exactly as the option gives it.
                Text(option.title, Modifier.padding(start = 8.dp), style = AppTheme.typography.body)
            }
        }
    }
}
