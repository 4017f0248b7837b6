/*
 * Lays out a page as a row of columns, one for each column spec in the layout, in list order. Each
 * column gets its width from its size spec and sits inside Stickies, which holds its sticky slots.
 * Its body is a lazy list, a fixed-count grid or a single box. Every slot id is looked up in the
 * slot mapping and composed with the shared event callback; an id missing from the map renders
 * nothing.
 */
package app.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.priratro.mapping.SlotComposer
import com.evsazo.sdui.client.model.Event

@Composable
fun PageBody(
    slotMapping: Map<String, SlotComposer>,
    layout: Layout,
    onEvent: (Event) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The inner modifier shadows the parameter, so the caller's modifier applies only to the
        // Row.
        layout.columns.forEach { filter ->
            val modifier = when (val size = filter.sizeSpec) {
                is ImageSize.ScaledSize -> Modifier.width(size.size.dp)
                is ImageSize.Weight -> Modifier.weight(weight = size.weight)
                ImageSize.Undefined -> Modifier.fillMaxWidth()
            }

            // The column body is passed as trailing content; the four sticky lists are forwarded
            // unchanged.
            Stickies(
                slotMapping = slotMapping,
                topStickies = filter.inlineStickiesTop,
                topFloatingStickies = filter.floatingStickiesTop,
                bottomFloatingStickies = filter.floatingStickiesBottom,
                bottomStickies = filter.inlineStickiesBottom,
                onEvent = onEvent,
            ) {
                // The width modifier goes on the body, not on Stickies; a spec of any other type
                // renders an empty column.
                when (filter) {
                    is ColumnSpec.SlotList -> {
                        LazyColumn(
                            modifier = modifier
                        ) {
                            // Items are keyed by position, so the list shows exactly slotIds.size
                            // entries.
                            items(
                                count = filter.slotIds.size,
                                itemContent = {
                                    slotMapping[filter.slotIds[it]]?.Compose(onEvent)
                                }
                            )
                        }
                    }
                    is ColumnSpec.Grid -> {
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(
                                count = filter.columnCount
                            ),
                            modifier = modifier,
                            horizontalArrangement = Arrangement.spacedBy(32.dp),
                        ) {
                            // Each span becomes one grid item; spanCount 2 in a three-column grid
                            // fills two of the three cells.
                            filter.spans.forEach { gridItem ->
                                item(span = { GridItemSpan(gridItem.spanCount) }) {
                                    slotMapping[gridItem.slotReference]?.Compose(onEvent)
                                }
                            }
                        }
                    }
                    is ColumnSpec.SingleSlot -> {
                        Box(
                            modifier = modifier,
                            contentAlignment = Alignment.TopStart
                        ) {
                            slotMapping[filter.slotId]?.Compose(onEvent)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
