package wishlist.bulkedit

/** What a bulk edit tells the list it edits: its sheet closed, it was reset, or products left or came back. */
sealed class BulkEditEvent {
    data object Dismissed : BulkEditEvent()

    data object Reset : BulkEditEvent()

    /** The [items] (product ids) were added to or removed from the list. */
    data class ItemsChanged(val type: ChangeType, val items: List<String>) : BulkEditEvent() {
        enum class ChangeType { ADDED, REMOVED }
    }

    data object Other : BulkEditEvent()
}
