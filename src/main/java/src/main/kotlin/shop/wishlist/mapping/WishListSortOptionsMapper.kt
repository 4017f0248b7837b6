package shop.wishlist.mapping

import app.layout.LayoutMode
import sorting.SortingMapper
import wishlistdata.WishListPreferences
import wishlist4.WishListDetailsFilters

class WishListSortOptionsMapper(
    private val sortingMapper: SortingMapper,
    private val storage: WishListPreferences
) {
    /**
     * The view type comes from stored preferences rather than the response, and every LayoutMode
     * is always offered.
     */
    fun mapSortOptions(sortOptions: List<SortOption>): WishListDetailsFilters {
        return WishListDetailsFilters(
            viewType = storage.getViewType(),
            sortOptions = sortingMapper.map(sortOptions),
            viewTypeOptions = LayoutMode.values().toList()
        )
    }
}
