/*
 * Builds a new LazyListState positioned at the stored first visible index and scroll offset.
 */
package solvovel

import androidx.compose.foundation.lazy.LazyListState

fun LazyListStateData.toLazyListState(): LazyListState {
    return LazyListState(
        firstVisibleItemIndex = firstVisibleItemIndex,
        firstVisibleItemScrollOffset = firstVisibleItemScrollOffset,
    )
}
