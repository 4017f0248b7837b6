/*
 * Renders a paged product list in a LazyColumn, either one product per row or grouped into
 * multi-column rows. addProductItems picks the path. With one column, each paged item becomes its
 * own lazy item. Otherwise buildRuns groups indices into runs, and each run becomes one lazy item:
 * a lone product or a MultipleItems row laid out with SubcomposeLayout. After the products, the
 * append load state adds a spinner, a retry button or nothing.
 */
package productlist.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import app.product.list.AdBannerDisplayable
import app.reviews.util.Run
import app.reviews.util.RunBuilder.buildRuns
import com.evsazo.shop.productlist.ui.ProductListAction
import com.evsazo.shop.productlist.ui.ProductListViewEvent
import resources.R
import app.ui.components.AppTextButton
import kotlinx.collections.immutable.ImmutableList
import shop.compose.material.Divider

@Composable
fun HybridProductList(
    items: LazyPagingItems<AdBannerDisplayable>,
    showDetails: Boolean,
    onClick: (ProductListAction) -> Unit,
    onView: (ProductListViewEvent) -> Unit,
    modifier: Modifier = Modifier,
    columns: Int = 1,
    listState: LazyListState = rememberLazyListState()
) {
    // A zero or negative column count throws IllegalArgumentException before the list is composed.
    require(columns > 0) { "Column count must be greater than 0" }

    LazyColumn(
        state = listState,
        modifier = modifier.testTag("product_list:list")
    ) {
        addProductItems(
            items = items,
            showDetails = showDetails,
            onClick = onClick,
            onView = onView,
            columns = columns
        )

        // Only the append state is checked, so these extra rows always follow the last product. On
        // error, the button calls items.retry().
        when (val state = items.loadState.append) {
            LoadState.Loading -> item { LoadingMoreItemsProgressIndicator() }
            is LoadState.Error -> item { RetryLoadMoreButton(onRetry = { items.retry() }) }
            is LoadState.NotLoading -> { /* Nothing to do */
            }
        }
    }
}

@Composable
private fun LoadingMoreItemsProgressIndicator() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

@Composable
private fun MultipleItems(
    run: Run,
    columns: Int,
    showDetails: Boolean,
    itemAt: (index: Int) -> AdBannerDisplayable?,
    onClick: (ProductListAction) -> Unit,
    onView: (ProductListViewEvent) -> Unit
) {
    // The 1.dp divider width is rounded to whole pixels once, so the width maths and the divider
    // measurement use the same value.
    val verticalDividerWidth = with(LocalDensity.current) { 1.dp.roundToPx() }
    SubcomposeLayout { constraints ->

        val dividers = subcompose("dividers") {
            // One divider goes between each pair of column slots, so 3 columns give 2 dividers.
            repeat(columns - 1) {
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp)
                )
            }
        }

        // Each column gets an equal share of the width left after the dividers. For example, 1080px
        // wide with 3 columns and 3px dividers gives (1080 - 3*2) / 3 = 358px.
        val itemWidth = (constraints.maxWidth - verticalDividerWidth * dividers.size) / columns

        // Only the run's own items are composed. itemAt may return null for an index past
        // itemCount, and that null is handed to ProductListItem.
        val rowContent = subcompose("content") {
            repeat(run.count()) { index ->
                ProductListItem(itemAt(run.startIndex() + index), columns, showDetails, onClick, onView)
            }
        }

        // The incoming constraints are kept but the max width is capped at the item share. It is
        // clamped at 0 so a very narrow row with many dividers never gets a negative width.
        val itemPlaceables = rowContent.map { measurable ->
            measurable.measure(constraints.copy(maxWidth = itemWidth.coerceAtLeast(0)))
        }

        // The row is as tall as its tallest item. That height is reused for both the dividers and
        // the layout.
        val rowSize = itemPlaceables.fold(IntSize.Zero) { acc, placeable ->
            IntSize(maxOf(acc.width, placeable.width), maxOf(acc.height, placeable.height))
        }

        // Capping the height at the row height lets each fillMaxHeight divider span exactly the
        // row.
        val dividerPlaceables = dividers.map { measurable ->
            measurable.measure(Constraints(maxWidth = verticalDividerWidth, maxHeight = rowSize.height))
        }

        // x advances by each measured width, not by itemWidth. With 358px items and 3px dividers,
        // item 0 sits at 0 and divider 0 at 358. Item 1 starts at 361, divider 1 at 719, and item
        // 2 at 722.
        layout(constraints.maxWidth, rowSize.height) {
            var x = 0
            itemPlaceables.forEachIndexed { index, placeable ->
                placeable.place(x, 0)
                x += placeable.width
                dividerPlaceables.getOrNull(index)?.let {
                    it.place(x, 0)
                    x += it.width
                }
            }
        }
    }
}

/**
 * A full-width padded box that centres the retry text button.
 */
@Composable
private fun RetryLoadMoreButton(onRetry: () -> Unit) = Box(
    modifier = Modifier
        .fillMaxWidth()
        .padding(top = 16.dp, bottom = 16.dp),
    contentAlignment = Alignment.Center
) {
    AppTextButton(
        text = stringResource(R.string.try_again),
        onClick = onRetry,
        modifier = Modifier.align(Alignment.Center)
    )
}

private fun LazyListScope.addProductItems(
    items: LazyPagingItems<AdBannerDisplayable>,
    showDetails: Boolean,
    onClick: (ProductListAction) -> Unit,
    onView: (ProductListViewEvent) -> Unit,
    columns: Int
) {
    require(columns > 0) { "Column count must greater than 1" }
    if (columns == 1) {
        items(
            count = items.itemCount,
            contentType = items.itemContentType { item -> item.javaClass.name }
        ) { index ->
            if (index > 0) {
                Divider()
            }
            ProductListItem(items[index], columns, showDetails, onClick, onView)
        }
    } else {
        // Runs are built with peek so that grouping reads items without the access that triggers
        // page loads. They are rebuilt from the current itemCount each time this scope runs.
        val runs: ImmutableList<Run> = buildRuns(
            spanCount = columns,
            itemCount = items.itemCount
        ) { items.peek(it) }
        items(
            count = runs.size,
            contentType = items.itemContentType { item -> item.javaClass.name }
        ) { index ->
            val run = runs[index]
            // A single-item run is drawn without a top divider. A multi-item row gets one unless
            // it is the first run.
            if (run.isSingle()) {
                ProductListItem(items[run.startIndex()], columns, showDetails, onClick, onView)
            } else {
                if (index > 0) {
                    Divider()
                }
                MultipleItems(
                    run,
                    columns,
                    showDetails,
                    itemAt = { index -> if (index < items.itemCount) items[index] else null },
                    onClick,
                    onView
                )
            }
        }
    }
}
