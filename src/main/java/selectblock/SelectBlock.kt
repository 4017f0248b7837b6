/*
 * Renders a select view state as a toggle padded 12dp horizontally. The description comes from the
 * resolver, so trial-price text wins over the subtitle. A check change forwards the new value to
 * the optional caller callback and to the state's own handler.
 */
package selectblock

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import select.selectToggle
import ui.state.SelectBlockViewState

@Composable
fun SelectBlock(
    state: SelectBlockViewState,
    onToggleSelect: ((Boolean) -> Unit)? = null,
) {
    selectToggle(
        title = state.title,
        description = with(SelectTitleResolver) { state.resolveTitle(LocalContext.current) },
        store = state.infoLabel,
        onCheckedChanged = {
            onToggleSelect?.invoke(it)
            state.onToggleSelect()
        },
        onInfoButtonClick = state.onInfoClick,
        checked = state.isChecked,
        isEnabled = state.isToggleEnabled,
        modifier = Modifier.padding(horizontal = 12.dp)
    )
}
