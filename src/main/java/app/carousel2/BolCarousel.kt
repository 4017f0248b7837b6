/*
 * Wraps LazyRow and passes the row settings through unchanged. Its only choice is the fling
 * behaviour. The state defaults to a remembered LazyListState that both the row and the snapping
 * use, so a caller that hoists the state keeps scroll position and snapping in step.
 */
package app.carousel2

import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A horizontally scrolling row of items. With [snapEnabled] a fling comes to rest with an item at
 * the start.
 */
@Composable
fun BolCarousel(
    modifier: Modifier = Modifier,
    snapEnabled: Boolean = true,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: LazyListScope.() -> Unit,
) {
    // The snap behaviour gets the same state the row scrolls, so it snaps against the items
    // actually laid out. When snapEnabled is false, the default decay fling is used and the row
    // can stop partway through an item.
    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        horizontalArrangement = horizontalArrangement,
        flingBehavior = if (snapEnabled) rememberSnapFlingBehavior(state) else ScrollableDefaults.flingBehavior(),
        content = content,
    )
}
