/*
 * Holds a product list's paging flow, listing source and chosen view type, and derives source
 * flags and a grid column count from them.
 */
package productlist.compose

import androidx.compose.runtime.Composable
import app.search.ListingSource
import app.theme.AppTheme
import com.evsazo.shop.productlist.ui.viewtype.ListViewType
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import app.product.list.AdBannerDisplayable

data class ProductListState(
    val pagingDataFlow: Flow<PagingData<AdBannerDisplayable>>,
    val productListType: ListingSource = ListingSource.SEARCH,
    val activeViewType: ListViewType = ListViewType.LIST,
) {
    /**
     * Both flags are computed once when the object is built; copy() recomputes them.
     */
    val isSearch = productListType == ListingSource.SEARCH
    val isTopList = productListType == ListingSource.TOP_LIST

    val columnCount: Int
        /**
         * This getter is composable because it reads the window size from the theme. LIST gives 1
         * column; otherwise tablets get 3 and other screens 2.
         */
        @Composable get() = when {
            activeViewType == ListViewType.LIST -> 1
            AppTheme.windowSize.isTablet -> 3
            else -> 2
        }
}
