/*
 * Holds one display row per category node, as built by toDetailsList.
 */
package app.category2

internal data class CategoryDetailsViewData(
    val id: String,
    val title: String,
    val isChild: Boolean,
    val isSelected: Boolean,
    val isBold: Boolean
)
