package pager

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Whatever these callbacks return counts as consumed here and is no longer offered to outer
 * nested-scroll connections.
 */
internal class PagerFlingBehavior(
    private val reverseLayout: Boolean,
    private val vertical: Boolean,
    private val pagerState: PagerState
) : NestedScrollConnection {

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Leftover velocity is only consumed while the pager rests exactly on a page.
        return if (pagerState.currentPageOffset() == 0f) {
            available.consume(reverseLayout, vertical)
        } else {
            // Between pages nothing is taken, so the remaining velocity stays available.
            Velocity.Zero
        }
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Only scroll left over from a fling is consumed.
        return if (source == NestedScrollSource.Fling) {
            available.consume(reverseLayout, vertical)
        } else {
            Offset.Zero
        }
    }
}
