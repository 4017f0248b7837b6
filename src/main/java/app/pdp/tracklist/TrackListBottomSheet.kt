/*
 * Shows a product's track list in a fully expanded bottom sheet with a header title, at least
 * 450dp tall, with vertical scrolling set on the sheet's modifier. Each disc's title is one
 * ellipsized line in the secondary text colour. Below it, the disc's tracks sit in a column spaced
 * 8dp apart, with 4dp of padding above and 16dp below before the next disc. Each track row puts
 * the number in a bold cell at least 24dp wide, and the title takes the rest of the width.
 */
package app.pdp.tracklist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import bottomsheet.BottomSheetWithHeader
import ui.state.TrackListState

@Composable
fun TrackListBottomSheet(
    state: TrackListState.BottomSheetState,
    onDismissRequest: () -> Unit,
) {
    BottomSheetWithHeader(
        onDismissRequest = onDismissRequest,
        title = state.title,
        modifier = Modifier
            .heightIn(min = 450.dp)
            .verticalScroll(rememberScrollState()),
        skipPartiallyExpanded = true,
    ) {
        TrackListBottomSheetContent(state.discs)
    }
}

@Composable
private fun TrackListBottomSheetContent(
    discs: List<TrackListState.BottomSheetState.Disc>,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        discs.forEach {
            Text(
                text = it.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.subtitle.copy(color = AppTheme.colors.secondaryText),
            )
            Column(
                modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // This inner it shadows the disc's it, so it.number and it.title below refer to
                // the track, not the disc.
                it.tracks.forEach {
                    Row {
                        // The 24dp minimum width lines up titles across rows, but only while every
                        // number fits in that width.
                        Text(
                            text = it.number,
                            modifier = Modifier.widthIn(min = 24.dp),
                            style = AppTheme.textStyles.bodyBold,
                        )
                        Text(
                            text = it.title,
                            modifier = Modifier.weight(1f),
                            style = AppTheme.textStyles.body,
                        )
                    }
                }
            }
        }
    }
}
