/*
 * Persists the wishlist screen's sort choice and its grid or list layout as plain preference
 * strings.
 */
package wishlistdata

import app.layout.LayoutMode
import preferences.PreferenceStore
import app.sorting.SortSelection

class WishListPreferences(private val preferences: PreferenceStore) {

    fun save(sortSelection: SortSelection?, activeViewType: LayoutMode) {
        saveSortOrder(sortSelection)
        saveViewType(activeViewType)
    }

    private fun saveSortOrder(sortSelection: SortSelection?) {
        // A non-null selection stores its id and returns early. A null selection removes the key,
        // so getSortOrder falls back to "date_asc".
        sortSelection?.run {
            preferences.put("wishListSortOrder", id)
            return
        }

        preferences.remove("wishListSortOrder")
    }

    private fun saveViewType(activeViewType: LayoutMode) {
        preferences.put("wishListViewType", activeViewType.name)
    }

    fun getSortOrder() = preferences.get("wishListSortOrder", "date_asc")

    /**
     * The stored string must be an exact LayoutMode constant name, because valueOf throws on
     * anything else.
     */
    fun getViewType() = LayoutMode.valueOf(preferences.get("wishListViewType", "GRID"))

    companion object
}
