/*
 * Holds the title, items and view callback that CompareSection renders.
 */
package app.pdp.compare

data class CompareSectionState(
    val title: String?,
    val items: List<CompareItemState>,
    val onView: (() -> Unit)?,
)
