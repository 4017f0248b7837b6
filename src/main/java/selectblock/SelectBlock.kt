package selectblock

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import select.SelectToggle
import ui.state.SelectBlockViewState

@Composable
fun SelectBlock(
    state: SelectBlockViewState,
    onToggleSelect: ((Boolean) -> Unit)? = null,
) {
    // The subtitle slot shows the trial price text when present, otherwise the plain subtitle.
    SelectToggle(
        title = state.title,
        subtitle = with(SelectTitleResolver) { state.resolveTitle(LocalContext.current) },
        infoLabel = state.infoLabel,
        onToggle = {
            onToggleSelect?.invoke(it)
            state.onToggleSelect()
        },
        onInfoClick = state.onInfoClick,
        checked = state.checked,
        enabled = state.toggleEnabled,
        modifier = Modifier.padding(horizontal = 12.dp)
    )
}
