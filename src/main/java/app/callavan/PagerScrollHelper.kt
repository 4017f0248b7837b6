/*
 * Helpers for a pager: a spacing derived from the asset pager's dimensions, and animated moves to
 * the next or previous page.
 */
package app.callavan

import androidx.compose.ui.unit.Dp
import app.detail.compose.ShowButtonDefaults
import com.google.accompanist.pager.PagerState
import dimens.AssetPagerDimens

internal object PagerScrollHelper {
    /**
     * This adds the item size, the show button's size and twice the padding. For example, 64 + 24
     * + 8 * 2 gives 104.dp.
     */
    val defaultSpacing: Dp = AssetPagerDimens.INSTANCE.let { dimens ->
        Dp(dimens.itemSize + ShowButtonDefaults.INSTANCE.size + dimens.padding * 2)
    }

    suspend fun scrollToNextPage(pagerState: PagerState, currentPage: Int, totalPages: Int) {
        // totalPages is the exclusive upper bound. From the last page this wraps to page 0.
        if (currentPage + 1 < totalPages) {
            pagerState.animateScrollToPage(currentPage + 1)
        } else {
            pagerState.animateScrollToPage(0)
        }
    }

    /**
     * Going back from page 0 stays on page 0 instead of wrapping, unlike the forward move.
     */
    suspend fun scrollToPreviousPage(pagerState: PagerState, currentPage: Int) {
        if (currentPage > 0) {
            pagerState.animateScrollToPage(currentPage - 1)
        } else {
            pagerState.animateScrollToPage(0)
        }
    }
}
