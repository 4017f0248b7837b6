/*
 * Row data for one selectable filter value, with an optional subtitle.
 */
package app.events

data class FilterItemViewData(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val showSubtitle: Boolean = false,
    val isSelected: Boolean = false
)
