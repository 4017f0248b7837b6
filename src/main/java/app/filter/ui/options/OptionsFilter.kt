/*
 * Draws a filter's values as checkable rows, with an optional search field. The query text is held
 * locally, and every change is forwarded to onSearchTextChanged. The caller is expected to pass
 * back the matching options.
 */
package app.filter.ui.options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.events.FilterItemViewData

/**
 * One filter's values as check rows, with a search field above them when the filter is
 * searchable. A tap reports the value's id and its state before the tap.
 */
@Composable
fun OptionsFilter(
    options: List<FilterItemViewData>,
    isSearchable: Boolean,
    searchHint: String,
    onSearchTextChanged: (String) -> Unit,
    onOptionClick: (String, Boolean) -> Unit,
) {
    // The typed text is remembered across recompositions and starts empty. It is never reset from
    // outside.
    var text by remember { mutableStateOf("") }
    Column {
        if (isSearchable) {
            // onValueChange stores the text before reporting it. Without that store, the field
            // would not show the typed characters.
            OutlinedTextField(
                value = text,
                onValueChange = { text = it; onSearchTextChanged(it) },
                placeholder = { Text(searchHint) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            )
        }
        LazyColumn {
            // Options are keyed by id, so the ids must be unique. Compose rejects duplicate keys
            // in a lazy list.
            items(options, key = { it.id }) { option ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onOptionClick(option.id, option.isSelected) }
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The callback receives the state from before the tap. For example, tapping an
                    // unchecked value reports (id, false), and the caller decides the new state.
                    Checkbox(checked = option.isSelected, onCheckedChange = { onOptionClick(option.id, option.isSelected) })
                    Text(text = option.title, modifier = Modifier.weight(1f))
                    if (option.showSubtitle && option.subtitle != null) Text(text = option.subtitle)
                }
            }
        }
    }
}
