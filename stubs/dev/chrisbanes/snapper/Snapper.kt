// Stand-in for dev.chrisbanes.snapper (snapper AAR): a fling behaviour for lazy lists that settles
// with an item at its snap offset, the target item chosen by the fling's decay and the caller's
// snapIndex.
package dev.chrisbanes.snapper

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

@RequiresOptIn
annotation class ExperimentalSnapperApi

/** One laid-out item: its index, its offset from the start of the list, and its size. */
class SnapperLayoutItemInfo(val index: Int, val offset: Int, val size: Int)

abstract class SnapperLayoutInfo {
    abstract val startScrollOffset: Int
    abstract val endScrollOffset: Int
    abstract val totalItemsCount: Int
    abstract val visibleItems: Sequence<SnapperLayoutItemInfo>

    /** The visible item nearest to its snap offset, or null when nothing is laid out. */
    abstract val currentItem: SnapperLayoutItemInfo?

    /** How far the list has to scroll for [index] to sit at its snap offset. */
    abstract fun distanceToIndexSnap(index: Int): Int
}

object SnapOffsets {
    val Start: (SnapperLayoutInfo, SnapperLayoutItemInfo) -> Int = { layout, _ -> layout.startScrollOffset }

    val Center: (SnapperLayoutInfo, SnapperLayoutItemInfo) -> Int = { layout, item ->
        layout.startScrollOffset + (layout.endScrollOffset - layout.startScrollOffset - item.size) / 2
    }
}

object SnapperFlingBehaviorDefaults {
    val SpringAnimationSpec: AnimationSpec<Float> = spring(stiffness = 400f)
}

private class LazyListSnapperLayoutInfo(
    private val lazyListState: LazyListState,
    private val snapOffsetForItem: (SnapperLayoutInfo, SnapperLayoutItemInfo) -> Int,
    private val endContentPadding: Int,
) : SnapperLayoutInfo() {
    override val startScrollOffset get() = 0
    override val endScrollOffset get() = lazyListState.layoutInfo.viewportEndOffset - endContentPadding
    override val totalItemsCount get() = lazyListState.layoutInfo.totalItemsCount
    override val visibleItems
        get() = lazyListState.layoutInfo.visibleItemsInfo.asSequence().map { it.toInfo() }

    override val currentItem
        get() = visibleItems.minByOrNull { abs(it.offset - snapOffsetForItem(this, it)) }

    override fun distanceToIndexSnap(index: Int): Int {
        val visible = visibleItems.firstOrNull { it.index == index }
        if (visible != null) return visible.offset - snapOffsetForItem(this, visible)
        val current = currentItem ?: return 0
        val itemSize = averageItemSize()
        return current.offset - snapOffsetForItem(this, current) + (index - current.index) * itemSize
    }

    private fun averageItemSize(): Int =
        lazyListState.layoutInfo.visibleItemsInfo.map(LazyListItemInfo::size).average().takeIf { !it.isNaN() }?.roundToInt() ?: 0

    private fun LazyListItemInfo.toInfo() = SnapperLayoutItemInfo(index, offset, size)
}

private class SnapperFlingBehavior(
    private val layoutInfo: SnapperLayoutInfo,
    private val decayAnimationSpec: DecayAnimationSpec<Float>,
    private val springAnimationSpec: AnimationSpec<Float>,
    private val snapIndex: (SnapperLayoutInfo, Int, Int) -> Int,
) : FlingBehavior {

    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        val current = layoutInfo.currentItem ?: return initialVelocity
        val itemSize = layoutInfo.visibleItems.map { it.size }.average().takeIf { !it.isNaN() && it > 0 } ?: return initialVelocity
        // Where the fling would coast to, in items from the current one.
        val flingDistance = decayAnimationSpec.calculateTargetValue(0f, initialVelocity)
        val fromSnap = layoutInfo.distanceToIndexSnap(current.index)
        val items = ((flingDistance + fromSnap) / itemSize).roundToInt()
        val target = snapIndex(layoutInfo, current.index, current.index + items)
            .coerceIn(0, (layoutInfo.totalItemsCount - 1).coerceAtLeast(0))
        val distance = layoutInfo.distanceToIndexSnap(target).toFloat()
        if (distance == 0f) return 0f
        var scrolled = 0f
        // The fling's speed carries into the settle only when it points the same way.
        val velocity = if (sign(distance) == sign(initialVelocity)) initialVelocity else 0f
        // This stub always settles with a single spring straight to the target and returns 0 even
        // when scrollBy stops short at the end of the list, while the library coasts with the
        // decay spec when that reaches the target and hands back whatever velocity is left.
        AnimationState(initialValue = 0f, initialVelocity = velocity)
            .animateTo(distance, springAnimationSpec) {
                val consumed = scrollBy(value - scrolled)
                scrolled += consumed
                if (abs(value - scrolled) > 0.5f) cancelAnimation()
            }
        return 0f
    }
}

@Composable
fun rememberLazyListSnapperLayoutInfo(
    lazyListState: LazyListState,
    snapOffsetForItem: (SnapperLayoutInfo, SnapperLayoutItemInfo) -> Int = SnapOffsets.Start,
    endContentPadding: Dp = 0.dp,
): SnapperLayoutInfo {
    val padding = with(androidx.compose.ui.platform.LocalDensity.current) { endContentPadding.roundToPx() }
    return remember(lazyListState, snapOffsetForItem, padding) {
        LazyListSnapperLayoutInfo(lazyListState, snapOffsetForItem, padding)
    }
}

@Composable
fun rememberSnapperFlingBehavior(
    layoutInfo: SnapperLayoutInfo,
    decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    springAnimationSpec: AnimationSpec<Float> = SnapperFlingBehaviorDefaults.SpringAnimationSpec,
    snapIndex: (SnapperLayoutInfo, Int, Int) -> Int = { _, _, target -> target },
): FlingBehavior = remember(layoutInfo, decayAnimationSpec, springAnimationSpec, snapIndex) {
    SnapperFlingBehavior(layoutInfo, decayAnimationSpec, springAnimationSpec, snapIndex)
}

@Composable
fun rememberSnapperFlingBehavior(
    lazyListState: LazyListState,
    snapOffsetForItem: (SnapperLayoutInfo, SnapperLayoutItemInfo) -> Int = SnapOffsets.Start,
    endContentPadding: Dp = 0.dp,
    decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    springAnimationSpec: AnimationSpec<Float> = SnapperFlingBehaviorDefaults.SpringAnimationSpec,
    snapIndex: (SnapperLayoutInfo, Int, Int) -> Int = { _, _, target -> target },
): FlingBehavior = rememberSnapperFlingBehavior(
    rememberLazyListSnapperLayoutInfo(lazyListState, snapOffsetForItem, endContentPadding),
    decayAnimationSpec,
    springAnimationSpec,
    snapIndex,
)
