package app.gallery

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import dev.chrisbanes.snapper.SnapperLayoutInfo
import pdp.compose.CarouselDimensions
import com.google.accompanist.pager.PagerDefaults
import com.google.accompanist.pager.PagerState
import androidx.compose.foundation.gestures.FlingBehavior

/**
 * Defaults used by the gallery.
 */
object GalleryDefaults {
    val itemWidth = 200.dp

    val itemSpacing = 20.dp

    val contentPadding = CarouselDimensions.maxItemWidth + (2 * CarouselDimensions.lineSpacing)

    /**
     * A snap fling behaviour that only moves to the next/previous item once the start item is
     * offset from its snapped position by more than the given threshold.
     *
     * @param state The state of the Gallery pager.
     * @param flingThreshold The offset from the snapped position of the start item beyond which the
     *   fling navigates to the next/prev item; otherwise it snaps back to the current item.
     */
    @Composable
    fun flingBehaviour(
        state: PagerState,
        flingThreshold: Int = 125,
    ): FlingBehavior =
        PagerDefaults.flingBehavior(state) { layoutInfo: SnapperLayoutInfo, startIndex: Int, _: Int ->
            val offset = layoutInfo.distanceToIndexSnap(startIndex)

            // Beyond the threshold in the negative direction goes to the next item, capped at the
            // last index. Beyond it positively goes back, floored at 0. Otherwise the fling snaps
            // back to startIndex.
            when {
                offset < -flingThreshold -> {
                    (startIndex + 1).coerceAtMost(layoutInfo.totalItemsCount - 1)
                }

                offset > flingThreshold -> (startIndex - 1).coerceAtLeast(0)
                else -> startIndex
            }
        }
}
