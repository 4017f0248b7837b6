package app.caltanix

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import kotlin.math.roundToInt

/**
 * Pairs a list with its toolbar: each scroll of the list goes to the toolbar first, which takes
 * what it needs to collapse or come back.
 */
class ToolbarScrollConnection(
    val listState: LazyListState,
    val toolbarState: ToolbarState,
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (!toolbarState.isScrollEnabled) return Offset.Zero
        return Offset(0f, -toolbarState.dispatchRawDelta(available.y))
    }
}

/**
 * The toolbar above the content; the toolbar moves up by its state's offset and the content
 * takes the room it leaves.
 */
@Composable
fun CollapsingToolbar(
    scrollState: NestedScrollConnection,
    scrollableState: ToolbarState,
    toolbar: @Composable () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Layout(
        contents = listOf(toolbar, content),
        modifier = modifier.clipToBounds().nestedScroll(scrollState),
    ) { (toolbarMeasurables, contentMeasurables), constraints ->
        val loose = constraints.copy(minHeight = 0)
        val toolbarPlaceables = toolbarMeasurables.map { it.measure(loose) }
        val toolbarHeight = toolbarPlaceables.maxOfOrNull { it.height } ?: 0
        val offset = scrollableState.scrollOffset.roundToInt().coerceIn(0, toolbarHeight)
        val top = toolbarHeight - offset
        val contentHeight = (constraints.maxHeight - top).coerceAtLeast(0)
        val contentPlaceables = contentMeasurables.map {
            it.measure(loose.copy(maxHeight = contentHeight))
        }
        layout(constraints.maxWidth, constraints.maxHeight) {
            contentPlaceables.forEach { it.place(0, top) }
            toolbarPlaceables.forEach { it.place(0, -offset) }
        }
    }
}
