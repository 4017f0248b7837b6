package wishlist.bulkedit

import wishlist.SelectedProducts

/** Where the bulk edit of a wish list stands. */
sealed class BulkEditUiState {

    /** Editing (selecting, running or just done): back leaves bulk edit first. */
    val isActive: Boolean get() = this !is Idle

    /** The app's bottom navigation hides while editing. */
    val isNavigationBarVisible: Boolean get() = !isActive

    /** The list's own menus (edit, filter, share) work only while not editing. */
    fun isEnabled(): Boolean = this is Idle

    /** Not editing; [onStart] opens bulk edit with the list's context data. */
    data class Idle(val onStart: (Map<String, Any>) -> Unit) : BulkEditUiState()

    /** Selecting products, at most [limit]; move and remove act on the selection. */
    data class Content(
        val limit: Int,
        val isLimitReached: Boolean,
        val onSelectionChanged: (productId: String, offerId: String) -> Unit,
        val onClear: (() -> Unit)?,
        val onRemove: () -> Unit,
        val onMove: (targetWishListId: String, isCreateNewWishList: Boolean) -> Unit,
        val selectedProducts: List<SelectedProducts> = emptyList(),
        val contextData: Map<String, Any> = emptyMap(),
    ) : BulkEditUiState()

    /** A move or remove of [selectedProducts] is running. */
    data class Loading(val selectedProducts: List<SelectedProducts>, val limit: Int) : BulkEditUiState()

    /** The [products] left the list. */
    data class Removed(val products: List<String>, val reason: Reason) : BulkEditUiState() {
        enum class Reason { REMOVED }
    }
}
