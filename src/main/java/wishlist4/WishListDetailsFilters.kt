package wishlist4

import app.layout.LayoutMode
import app.sorting.SortSelection

/**
 * sortOptions must not be empty, since activeSortOption falls back to first(), which throws on an
 * empty list.
 */
data class WishListDetailsFilters(
    val activeViewType: LayoutMode,
    val sortOptions: List<SortSelection>,
    val viewTypes: List<LayoutMode>
) {

    // The selected sort option, else the "date_asc" one, else the first option.
    val activeSortOption: SortSelection
        get() = sortOptions.find { sort -> sort.isSelected }
            ?: sortOptions.find { sort -> sort.id == "date_asc" }
            ?: sortOptions.first()

    companion object
}
