/*
 * Lays out a page as a vertical stack: regular top stickies, then a weighted box holding the
 * content with floating stickies drawn over its top and bottom edges, then regular bottom
 * stickies. Each sticky is drawn by looking up its slot reference in slotMapping. References with
 * no entry draw nothing. Every slot gets the same onEvent callback.
 */
package app.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.priratro.mapping.SlotComposer
import com.evsazo.sdui.client.model.Event

private val placeholderSlot = object: SlotComposer {
    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        Box(
            modifier = Modifier.fillMaxWidth().height(100.dp).background(Color.Gray)
        )
    }
}

@Composable
fun Stickies(
    slotMapping: Map<String, SlotComposer>,
    topStickies: List<StickyItem>,
    topFloatingStickies: List<StickyItem>,
    bottomFloatingStickies: List<StickyItem>,
    bottomStickies: List<StickyItem>,
    onEvent: (Event) -> Unit,
    content: @Composable () -> Unit,
) {
    Column {
        // Top regular stickies:
        Column {
            for (sticky in topStickies) {
                // The safe call skips keys missing from slotMapping without error, and slots are
                // drawn in list order.
                slotMapping[sticky.slotReference]?.Compose(onEvent)
            }
        }
        // Content in center
        // Top floating stickies at top of Box:
        // Content in Box:
        // Bottom floating stickies at bottom of Box:
        Box(Modifier.weight(1f)) {
            // zIndex 2f draws these above the content, which keeps the default zIndex.
            // statusBarsPadding keeps them clear of the status bar.
            Column(Modifier.zIndex(2f).statusBarsPadding()) {
                for (sticky in topFloatingStickies) {
                    slotMapping[sticky.slotReference]?.Compose(onEvent)
                }
            }
            // The content is drawn inside the Box, which takes the height left over after the
            // regular top and bottom columns.
            content()
            // BottomCenter alignment pins this column to the bottom edge of the Box, over the
            // content.
            Column(Modifier.zIndex(2f).align(Alignment.BottomCenter)) {
                for (sticky in bottomFloatingStickies) {
                    slotMapping[sticky.slotReference]?.Compose(onEvent)
                }
            }
        }
        // Bottom regular stickies:
        Column {
            for (sticky in bottomStickies) {
                slotMapping[sticky.slotReference]?.Compose(onEvent)
            }
        }
    }
}
