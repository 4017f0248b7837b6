/*
 * Shows a track list section followed by a divider. Tapping the section calls the state's click
 * handler, then opens a bottom sheet built from the state's bottomSheetState, which stays open
 * until it requests dismissal.
 */
package app.pdp.tracklist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import divider.DividerSection
import section.Section
import ui.state.TrackListState

@Composable
fun TrackList(
    state: TrackListState,
    modifier: Modifier = Modifier
) {
    // Held with rememberSaveable and starting false, so the sheet starts closed and stays open
    // across configuration changes once opened.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    Column(
        modifier = modifier
    ) {
        Section(
            state = state.sectionState,
            padding = PaddingValues(12.dp),
            onClick = {
                state.onClick()
                isExpanded = true
            },
        )
        DividerSection()
        if (isExpanded) {
            TrackListBottomSheet(
                state = state.bottomSheetState,
                onDismissRequest = {
                    isExpanded = false
                }
            )
        }
    }
}
