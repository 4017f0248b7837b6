/*
 * Page layout: top padding flag, top-bar kind and column specs.
 */
package app.page

data class Layout(
    val shouldApplyTopPadding: Boolean,
    val topBar: TopBarState,
    val columns: List<ColumnSpec>,
)
