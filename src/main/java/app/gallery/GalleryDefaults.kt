package app.gallery

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import dh0.h_2
import pdp.compose.CarouselDimensions
import pager.c_2
import pager.f_2
import androidx.compose.foundation.gestures.FlingBehavior

/**
 * Defaults used by the gallery.
 */
object GalleryDefaults {
    val itemWidth = 200.dp

    val itemSpacing = 20.dp

    val contentPadding = CarouselDimensions.maxItemWidth + (2 * CarouselDimensions.lineSpacing).dp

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
        state: f_2,
        flingThreshold: Int = 125,
    ): FlingBehavior =
        c_2.b(state) { layoutInfo: h_2, startIndex: Int, _: Int ->
            val offset = layoutInfo.d(startIndex)

            // Beyond the threshold in the negative direction goes to the next item, capped at the
            // last index. Beyond it positively goes back, floored at 0. Otherwise the fling snaps
            // back to startIndex.
            when {
                offset < -flingThreshold -> {
                    (startIndex + 1).coerceAtMost(layoutInfo.h() - 1)
                }

                offset > flingThreshold -> (startIndex - 1).coerceAtLeast(0)
                else -> startIndex
            }
        }
}
