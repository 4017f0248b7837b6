/*
 * Saves the stored sort selection, possibly null, with the new layout mode on each view type
 * change.
 */
package wishlist3

import app.layout.LayoutMode
import app.sorting.SortSelection

class ViewTypeListenerAdapter(
    private val repository: WishListRepository,
) : ViewTypeListener {

    override fun onViewTypeChanged(
        storedSortSelection: SortSelection?, activeViewType: LayoutMode
    ) {
        repository.save(storedSortSelection, activeViewType)
    }
}
