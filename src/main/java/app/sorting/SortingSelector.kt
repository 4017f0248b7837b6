/*
 * Lists sort options as radio rows in one selectable group, and each row compares its id with the
 * selected option's and reports a tap anywhere on it.
 */
package app.sorting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.events.FilterChoice

/** The sort orders as radio rows; [selected] is ticked and a tap on another reports it. */
@Composable
fun SortingSelector(
    selected: FilterChoice,
    options: List<FilterChoice>,
    onSortingSelected: (FilterChoice) -> Unit,
    modifier: Modifier = Modifier,
) {
    // selectableGroup lets accessibility services treat the rows as one radio group.
    Column(modifier.selectableGroup()) {
        // Matching is by id, so an option with the selected id is ticked even when it is a
        // different instance.
        options.forEach { option ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .selectable(selected = option.id == selected.id, role = Role.RadioButton) { onSortingSelected(option) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null so the row's selectable takes the tap and the button only shows
                // the state.
                RadioButton(selected = option.id == selected.id, onClick = null)
                // The title comes from a Multi option, otherwise from a Hex option; any other kind
                // fails the cast.
                Text(text = (option as? FilterChoice.Multi)?.title ?: (option as FilterChoice.Hex).title)
            }
        }
    }
}
