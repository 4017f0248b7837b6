package look.summary.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.evsazo.shop.shopdelook.summary.ui.LookSummaryViewModel

/**
 * Shared host state for the look summary screen.
 *
 * Tracks the current page index and whether the category bar is hidden, so descendants can
 * access them through [LocalHostState].
 */
data class LookSummaryHostState(
    private val lazyListState: LazyListState,
    private val viewModel: LookSummaryViewModel,
) {
    private val pageIndexState = mutableIntStateOf(0)
    private val categoryBarHiddenState = mutableStateOf(false)

    /** True while the list is not scrolling down compared with the last observed position. */
    @Composable
    private fun isScrollingUp(lazyListState: LazyListState): Boolean {
        // Keyed on lazyListState, so the last observed position survives recomposition and resets
        // when a new list state is passed.
        val firstIndexState = remember(lazyListState) { mutableIntStateOf(lazyListState.firstVisibleItemIndex) }
        val secondIndexState = remember(lazyListState) { mutableIntStateOf(lazyListState.firstVisibleItemScrollOffset) }

        // derivedStateOf re-runs on every scroll change, but callers recompose only when the
        // direction flips.
        return remember(lazyListState) {
            derivedStateOf {
                // The item index decides first, and the offset only matters within one item. For
                // example, index 3 to 2 is up, and offset 120 to 80 on item 3 is up. Equal offsets
                // count as up, so the bar shows at rest.
                val isUp = if (firstIndexState.intValue != lazyListState.firstVisibleItemIndex) {
                    firstIndexState.intValue > lazyListState.firstVisibleItemIndex
                } else {
                    secondIndexState.intValue >= lazyListState.firstVisibleItemScrollOffset
                }
                // Storing the baseline here makes each evaluation compare with the previous one,
                // not the initial position.
                firstIndexState.intValue = lazyListState.firstVisibleItemIndex
                secondIndexState.intValue = lazyListState.firstVisibleItemScrollOffset
                isUp
            }
        }.value
    }

    /**
     * True when the category bar should be visible: it is not hidden and the list is
     * scrolling up.
     */
    @Composable
    fun isCategoryBarVisible(): Boolean = !isCategoryBarHidden() && isScrollingUp(lazyListState)

    /** Whether the category bar has been hidden explicitly. */
    fun isCategoryBarHidden(): Boolean = categoryBarHiddenState.value

    /** Index of the currently visible page within the summary LazyColumn. */
    fun getPageIndex(): Int = pageIndexState.intValue

    /** Page title for the current page index. */
    fun getPageTitle(): String? = viewModel.lookIdFor(getPageIndex())

    /** Updates the current page index when pages change. */
    fun setPageIndex(index: Int) {
        pageIndexState.intValue = index
    }

    /**
     * Hiding overrides scroll direction in isCategoryBarVisible.
     */
    fun updateCategoryBarHidden(hidden: Boolean) {
        categoryBarHiddenState.value = hidden
    }
}
