package app.sorting

/**
 * One sort order a list offers: its id (what the backend's sort parameter takes), its title and
 * subtitle, and whether it is the one applied.
 */
data class SortSelection(
    val id: String,
    val title: String,
    val subtitle: String?,
    val isSelected: Boolean,
)
