package app.sorting

/**
 * One sort order a list offers: its id (what the backend's sort parameter takes), its title and
 * subtitle, whether it is the one applied, and the analytics context sent when it is chosen.
 */
data class SortSelection(
    val id: String,
    val title: String,
    val subtitle: String?,
    val isSelected: Boolean,
    val contextData: Map<String, String?>? = null,
)
