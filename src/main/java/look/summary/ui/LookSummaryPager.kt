/*
 * Shows paged looks in a vertical list that snaps to the item centred in the viewport and reports
 * each snapped index to the shared host state. The list's fling behaviour reads the same snapper
 * layout info that drives the page reporting, so the reported index and the snap target stay in
 * step. Each page is either a multi-asset pager or a single image, with a show button laid over
 * it. Every one of these clicks calls onLookClick with that page's look.
 */
package look.summary.ui

import androidx.compose.animation.core.FloatExponentialDecaySpec
import androidx.compose.animation.core.generateDecayAnimationSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.callavan.LookSummaryAssetsPager
import app.callavan.LookSummaryImagePage
import app.detail.compose.ShowButton
import app.look.LookSummaryData
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapOffsets
import dev.chrisbanes.snapper.SnapperFlingBehaviorDefaults
import dev.chrisbanes.snapper.rememberLazyListSnapperLayoutInfo
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

@OptIn(ExperimentalSnapperApi::class)
@Composable
fun LookSummaryPager(
    looks: LazyPagingItems<LookSummaryData>,
    lazyListState: LazyListState,
    onLookClick: (LookSummaryData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Null when no LookSummaryHost is above this composable, in which case page changes are simply
    // not reported.
    val hostState = LocalHostState.current
    val pagerState = rememberLazyListSnapperLayoutInfo(lazyListState, SnapOffsets.Center)

    // Report the snapped item to the host as the current page index
    LaunchedEffect(pagerState) {
        // Emits whenever the snapped item changes; a null item, such as when nothing is laid out,
        // is ignored.
        snapshotFlow { pagerState.currentItem }
            .collect { info ->
                if (info != null && hostState != null) hostState.setPageIndex(info.index)
            }
    }

    // For example, a fling starting on page 4 whose decay would land on page 7 snaps to page 5.
    val flingBehavior = rememberSnapperFlingBehavior(
        layoutInfo = pagerState,
        decayAnimationSpec = FloatExponentialDecaySpec(frictionMultiplier = 0.0001f).generateDecayAnimationSpec(),
        springAnimationSpec = SnapperFlingBehaviorDefaults.SpringAnimationSpec,
        // A fling moves at most one page away from where it started
        snapIndex = { _, startPage, targetPage -> targetPage.coerceIn(startPage - 1, startPage + 1) },
    )

    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        flingBehavior = flingBehavior,
    ) {
        // Reading looks[page] asks paging to load that position; it returns null for a page that
        // has not loaded yet, and that page renders nothing.
        items(looks.itemCount) { page ->
            val look = looks[page] ?: return@items
            val imageUrl = look.image?.url
            if (imageUrl.isNullOrEmpty()) return@items
            Box(
                modifier = Modifier.fillParentMaxWidth(),
            ) {
                val pageModifier = Modifier.fillParentMaxWidth()
                val assets = look.assets
                // A page needs a non-empty image URL even when it has assets, and assets take
                // priority over the single image.
                if (assets != null) {
                    LookSummaryAssetsPager(
                        assets,
                        onClick = { onLookClick(look) },
                        modifier = pageModifier,
                    )
                } else {
                    LookSummaryImagePage(
                        imageUrl,
                        onClick = { onLookClick(look) },
                        modifier = pageModifier,
                    )
                }
                ShowButton(
                    onClick = { onLookClick(look) },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .offset(y = -EventFlow.offsetDp())
                        .padding(horizontal = 12.dp, vertical = EventFlow.bottomPadding()),
                )
            }
        }
    }
}
