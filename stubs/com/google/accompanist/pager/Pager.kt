// Stand-in for com.google.accompanist.pager (accompanist-pager AAR): HorizontalPager and
// rememberPagerState hand on to Compose foundation's pager; the page count is given to the pager.
// Foundation's pager takes only a targeted fling: any other fling behaviour gives way to the pager's
// own page snapping (PagerDefaults.flingBehavior gives that snapping).
package com.google.accompanist.pager

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.pager.PagerDefaults as FoundationPagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import dev.chrisbanes.snapper.SnapperLayoutInfo

@RequiresOptIn
annotation class ExperimentalPagerApi

@Stable
class PagerState internal constructor(initialPage: Int) {
    internal var pageCount by mutableIntStateOf(0)

    internal val state = androidx.compose.foundation.pager.PagerState(initialPage) { pageCount }

    val currentPage: Int get() = state.currentPage

    val pageCount_: Int get() = pageCount

    val isScrollInProgress: Boolean get() = state.isScrollInProgress

    suspend fun scrollToPage(page: Int) = state.scrollToPage(page)

    suspend fun animateScrollToPage(page: Int) = state.animateScrollToPage(page)
}

@Composable
fun rememberPagerState(initialPage: Int = 0): PagerState = remember { PagerState(initialPage) }

@Composable
fun HorizontalPager(
    count: Int,
    modifier: Modifier = Modifier,
    state: PagerState = rememberPagerState(),
    userScrollEnabled: Boolean = true,
    flingBehavior: FlingBehavior? = null,
    content: @Composable PagerScope.(page: Int) -> Unit,
) {
    state.pageCount = count
    androidx.compose.foundation.pager.HorizontalPager(
        state = state.state,
        modifier = modifier,
        userScrollEnabled = userScrollEnabled,
        flingBehavior = flingBehavior as? TargetedFlingBehavior ?: FoundationPagerDefaults.flingBehavior(state.state),
        pageContent = { page -> content(page) },
    )
}

object PagerDefaults {
    /** The pager's page-snapping fling, one page at a time. */
    @Composable
    fun flingBehavior(state: PagerState): FlingBehavior = FoundationPagerDefaults.flingBehavior(state.state)

    /**
     * The pager's page-snapping fling. Foundation's pager settles on a page by its own positional
     * threshold, so [snapIndex] is not consulted.
     */
    @Composable
    fun flingBehavior(
        state: PagerState,
        snapIndex: (SnapperLayoutInfo, startIndex: Int, targetIndex: Int) -> Int,
    ): FlingBehavior = FoundationPagerDefaults.flingBehavior(state.state)
}
