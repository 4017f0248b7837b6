package app.sorting

/**
 * A sort order the product list offers; applied when the list is sorted by it.
 */
data class SortSelection(
    val id: String,
    val title: String,
    val subtitle: String?,
    val applied: Boolean,
)
