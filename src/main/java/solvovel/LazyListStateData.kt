package solvovel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Using properties @param firstVisibleItemIndex and @param firstVisibleItemScrollOffset instead of
 * using a LazyListState directly.
 */
@Parcelize
data class LazyListStateData(
    val firstVisibleItemIndex: Int,
    val firstVisibleItemScrollOffset: Int,
) : Parcelable
