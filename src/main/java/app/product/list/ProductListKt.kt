/*
 * Shows products in a LazyColumn, fed either by a plain list or by Paging items, laid out as one
 * column or as a grid of rows. Both entry points add an optional header item and then hand an
 * index-to-item mapper to productList, which picks the single-column or the multi-column layout.
 * The plain version can add a footer item, and the paged version adds a progress or retry item
 * based on the append load state. In grid mode each row is measured with SubcomposeLayout, so
 * items share the width and vertical dividers stretch to the tallest item.
 */
package app.product.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.ui.components.AppTextButton
import resources.R
import app.theme.AppTheme
import shop.compose.material.Divider
import kotlin.math.ceil

/**
 * Shows a plain list where count is the number of columns; a null entry draws no item, but in
 * single-column mode its divider is still drawn.
 */
@Composable
fun ProductList(
    items: List<DismissItem?>,
    modifier: Modifier = Modifier,
    count: Int = 1,
    state: LazyListState = rememberLazyListState(),
    header: (@Composable LazyItemScope.() -> Unit)? = null,
    footer: (@Composable LazyItemScope.() -> Unit)? = null,
) {
    LazyColumn(
        modifier = modifier, state = state
    ) {
        // The header becomes the first lazy item only when it is non-null, so item indexes below
        // start after it.
        header?.apply {
            item {
                header()
            }
        }
        productList(items.size, itemMapper = { index ->
            items[index]
        }, count)
        footer?.apply {
            item {
                footer()
            }
        }
    }
}

@Composable
fun <T : Any> productListPaged(
    items: LazyPagingItems<T>,
    itemMapper: @Composable (T?) -> DismissItem?,
    modifier: Modifier = Modifier,
    columnCount: Int = 1,
    state: LazyListState = rememberLazyListState(),
    header: (@Composable () -> Unit)? = null,
) {
    LazyColumn(
        modifier = modifier, state = state
    ) {
        header?.apply {
            item {
                header()
            }
        }
        // Reading items[index] on LazyPagingItems also tells paging which index was accessed,
        // which is what lets more pages load while scrolling; an index at or past itemCount maps
        // to null.
        productList(
            items.itemCount, itemMapper = { index ->
                if (index < items.itemCount) itemMapper(items[index]) else null
            }, columnCount
        )

        // The append state adds an item after the products: a spinner while loading, a retry
        // button that calls items.retry() on error, and nothing when not loading.
        when (val loadState = items.loadState.append) {
            LoadState.Loading -> {
                // show loading indicator
                item {
                    LoadingMoreItemsProgressIndicator()
                }
            }
            is LoadState.NotLoading -> {}
            is LoadState.Error -> {
                item {
                    // show retry button
                    RetryLoadMoreButton(onClick = { items.retry() })
                }
            }
        }
    }
}

/**
 * A full-width row with 16 dp above and below, centring the spinner.
 */
@Composable
fun LoadingMoreItemsProgressIndicator() {
    Box(
        Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Same padded, full-width row as the loading indicator, centring a text button labelled with the
 * retry string.
 */
@Composable
fun RetryLoadMoreButton(onClick: () -> Unit) {
    Box(
        Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        AppTextButton(
            stringResource(R.string.retry),
            onClick,
            Modifier.align(Alignment.Center),
        )
    }
}

private fun LazyListScope.addSingleColumnLayout(
    count: Int,
    itemMapper: @Composable (Int) -> DismissItem?
) {
    items(
        count = count,
    ) { index ->
        if (index > 0) {
            Divider()
        }
        val productHistoryMapper = itemMapper(index)
        if (productHistoryMapper != null) {
            SwipeToDismissOptional(productHistoryMapper) {
                ProductListItem(
                    productHistoryMapper,
                    Modifier.background(AppTheme.colors.background),
                )
            }
        }
    }
}

private fun Int.isEven(): Boolean {
    return this % 2 == 0
}

private fun LazyListScope.productList(
    count: Int,
    itemMapper: @Composable (Int) -> DismissItem?,
    columns: Int
) {
    // A column count of zero or less throws IllegalArgumentException before any item is added.
    if (columns <= 0) throw IllegalArgumentException("Column count must greater than 1")
    if (columns == 1) {
        addSingleColumnLayout(count, itemMapper)
    } else {
        // One lazy item per row; for example, 7 products in 3 columns give ceil(7 / 3) = 3 rows.
        items(
            count = ceil(count.toDouble() / columns).toInt(),
        ) { rowOfColumn ->
            if (rowOfColumn > 0) {
                Divider()
            }
            // The divider thickness in pixels; at a density of 3 this is 3 px.
            val dividerWidth = LocalDensity.current.run { 1.dp.roundToPx() }

            // Each row shares the available width between its items, with a vertical divider after each item
            SubcomposeLayout { constraints ->
                val dividers = subcompose("dividers") {
                    for (index in 0 until columns - 1) {
                        Divider(
                            Modifier
                                .fillMaxHeight()
                                .width(1.dp)
                        )
                    }
                }
                // Each item gets an equal share of the width minus the width of all dividers. For
                // example, with maxWidth 1000, 3 columns, a 3 px divider and 2 divider
                // measurables, the item width is (1000 - 6) / 3 = 331.
                val itemWidth = (constraints.maxWidth - dividerWidth * dividers.size) / columns
                // Only the products in this row are composed; for example, with count 7 and 3
                // columns, row 2 holds 7 - 6 = 1 item. Each one is measured with maxWidth set to
                // itemWidth, and its other constraints are kept.
                val placeables = subcompose("content") {
                    val itemsInRow = (count - rowOfColumn * columns).coerceAtMost(columns)
                    for (column in 0 until itemsInRow) {
                        val product = itemMapper(rowOfColumn * columns + column)
                        if (product != null) {
                            ProductGridItem(product)
                        }
                    }
                }.map { it.measure(constraints.copy(maxWidth = itemWidth)) }

                // The row height is that of the tallest item, and a row with no drawn items gets
                // height 0.
                var maxSize = IntSize.Zero
                for (placeable in placeables) {
                    maxSize = IntSize(
                        maxOf(maxSize.width, placeable.width),
                        maxOf(maxSize.height, placeable.height)
                    )
                }

                // Dividers are measured at the row height, so each vertical line spans the tallest
                // item in the row.
                val dividerPlaceables = dividers.map {
                    it.measure(Constraints(maxWidth = dividerWidth, maxHeight = maxSize.height))
                }

                // The row takes the full maxWidth and places items left to right, each followed by
                // the divider at its index. getOrNull means the last item of a full row gets no
                // divider, while a short row of one item in 3 columns still shows one divider
                // after it.
                layout(constraints.maxWidth, maxSize.height) {
                    var x = 0
                    placeables.forEachIndexed { index, placeable ->
                        placeable.place(x, 0)
                        x += placeable.width
                        dividerPlaceables.getOrNull(index)?.let { divider ->
                            divider.place(x, 0)
                            x += divider.width
                        }
                    }
                }
            }
        }
    }
}
