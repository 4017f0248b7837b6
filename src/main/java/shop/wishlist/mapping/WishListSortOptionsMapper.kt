/*
 * Builds the wish list filter model from three sources: the view type saved in
 * WishListPreferences, the server sort options converted by SortingMapper, and every LayoutMode
 * value, in declaration order, as the selectable view types.
 */
package shop.wishlist.mapping

import app.layout.LayoutMode
import com.evsazo.shop.filter.data.sort.SortOptionResponse
import sorting.SortingMapper
import wishlistdata.WishListPreferences
import wishlist4.WishListDetailsFilters

class WishListSortOptionsMapper(
    private val sortingMapper: SortingMapper,
    private val storage: WishListPreferences
) {
    fun mapSortOptions(sortOptions: List<SortOptionResponse>): WishListDetailsFilters {
        return WishListDetailsFilters(
            activeViewType = storage.getViewType(),
            sortOptions = sortingMapper.map(sortOptions),
            viewTypes = LayoutMode.values().toList()
        )
    }
}
