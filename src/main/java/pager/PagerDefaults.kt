/*
 * Builds snapping fling behaviours for a pager by handing its lazy list state to the Snapper
 * library. The first flingBehavior overload supplies a snap index rule that lets one fling move at
 * most one page, and passes everything to the second overload. The second hands every argument to
 * rememberSnapperFlingBehavior and snaps items by their start edge. Both must be called from
 * composition, because they remember state and the default decay spec is itself remembered.
 */
package pager

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapOffsets
import dev.chrisbanes.snapper.SnapperFlingBehaviorDefaults
import dev.chrisbanes.snapper.SnapperLayoutInfo
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

@OptIn(ExperimentalSnapperApi::class)
object PagerDefaults {
    // Scroll distance covered by a single page.
    private val pageFlingDistance: (SnapperLayoutInfo) -> Float = { layoutInfo ->
        (layoutInfo.endScrollOffset - layoutInfo.startScrollOffset).toFloat()
    }

    // Snaps at most one page away from the start index, kept inside the item range.
    private val adjacentPageSnapIndex: (SnapperLayoutInfo, Int, Int) -> Int = { layoutInfo, startIndex, targetIndex ->
        targetIndex
            .coerceIn(startIndex - 1, startIndex + 1)
            .coerceIn(0, layoutInfo.totalItemsCount - 1)
    }

    /**
     * Worked example for adjacentPageSnapIndex: with 6 items, starting on page 4, a fast fling
     * aiming at index 9 is first limited to 3..5, giving 5, then kept within 0..5, so it lands on
     * 5. From page 0, a backward target of -3 becomes -1 and then 0.
     */
    @Composable
    fun flingBehavior(
        state: PagerState,
        decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
        snapAnimationSpec: AnimationSpec<Float> = SnapperFlingBehaviorDefaults.SpringAnimationSpec,
        endContentPadding: Dp = 0.dp
    ): FlingBehavior =
        flingBehavior(
            state,
            decayAnimationSpec,
            snapAnimationSpec,
            endContentPadding,
            adjacentPageSnapIndex
        )

    /**
     * The snap rule is the last parameter, so a custom rule can be passed as a trailing lambda. It
     * receives the layout info, the start index and the target index, and returns the index to
     * settle on.
     */
    @Composable
    fun flingBehavior(
        state: PagerState,
        decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
        snapAnimationSpec: AnimationSpec<Float> = SnapperFlingBehaviorDefaults.SpringAnimationSpec,
        endContentPadding: Dp = 0.dp,
        snapIndex: (SnapperLayoutInfo, Int, Int) -> Int
    ): FlingBehavior =
        rememberSnapperFlingBehavior(
            state.lazyListState,
            SnapOffsets.Start,
            endContentPadding,
            decayAnimationSpec,
            snapAnimationSpec,
            snapIndex
        )
}
