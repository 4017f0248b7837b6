package app.producthistory.ui

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.product.list.DismissItem
import app.product.list.productListPaged

/**
 * Shows the product history as a paged list.
 *
 * @param lazyPagingItems Paged list of products to display.
 */
@Composable
public fun ProductHistoryList(lazyPagingItems: LazyPagingItems<DismissItem>) {
    // The { it } lambda hands each DismissItem back unchanged, so no mapping is applied.
    productListPaged(lazyPagingItems, { it })
}
