package wishlist.bulkedit

import app.wishlist.SnackBarData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The bulk edit of one wish list: its state, the messages it shows, and the way out of it. */
interface BulkEditController {
    val state: StateFlow<BulkEditUiState>
    val events: Flow<SnackBarData>

    /** Leaves bulk edit; the selection is dropped. */
    fun stop()

    /** The owner is gone: running requests are cancelled. */
    fun onCleared()
}
