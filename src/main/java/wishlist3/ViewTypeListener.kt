package wishlist3

import app.layout.LayoutMode
import app.sorting.SortSelection

/** Keeps the sort order and view type chosen for wish lists. */
interface ViewTypeListener {
    fun onViewTypeChanged(storedSortSelection: SortSelection?, activeViewType: LayoutMode)
}
