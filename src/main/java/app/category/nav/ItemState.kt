/*
 * Selected-item state nests under ItemState; an Item holds only a Long id.
 */
package app.category.nav

sealed class ItemState {
    sealed class SelectedItemState : ItemState() {
        data class Item(
            val id: Long,
        ) : SelectedItemState()
    }
}
