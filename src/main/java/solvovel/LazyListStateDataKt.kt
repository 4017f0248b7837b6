/*
 * Copies a LazyListState's first visible index and scroll offset into parcelable data for saving.
 */
package solvovel

import androidx.compose.foundation.lazy.LazyListState

fun LazyListState.toSaveData(): LazyListStateData {
    return LazyListStateData(
        firstVisibleItemIndex = firstVisibleItemIndex,
        firstVisibleItemScrollOffset = firstVisibleItemScrollOffset,
    )
}
