/*
 * Arranges content in equal-width columns with each cell at least as tall as the tallest item.
 * Content is subcomposed twice, first to find that height at the fixed column width, then
 * re-measured with it as the minimum height and placed left to right, row by row.
 */
package app.ralbemex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ceil

@Composable
fun ResizeHeightGrid(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    columns: Int = 2,
    horizontalSpacing: Dp = 8.dp,
    verticalSpacing: Dp = 8.dp
) {
    // The column count divides both the available width and each item index below, so zero or a
    // negative count is rejected.
    if (columns <= 0) {
        throw IllegalArgumentException("column count must be greater than 0")
    }

    SubcomposeLayout(modifier = modifier) { constraints ->
        val hSpacePx = horizontalSpacing.roundToPx()
        val vSpacePx = verticalSpacing.roundToPx()
        // Integer division drops any remainder; for maxWidth 400, 8 px spacing and 2 columns: (400
        // - 8) / 2 = 196.
        val columnWidth = (constraints.maxWidth - hSpacePx * (columns - 1)) / columns

        // first pass - measure the placeables to deduce the row height
        val placeables = subcompose("placeableItems", content)
            .map { placeable -> placeable.measure(Constraints.fixedWidth(columnWidth)) }

        // maxOf throws when content emits no items.
        val maxItemHeight = placeables.maxOf { it.height }

        // second pass - use the deduced row height to re-measure every item
        val rowHeight = Constraints(maxWidth = columnWidth, minHeight = maxItemHeight)
        val resizedPlaceables = subcompose("resizedPlaceableItems", content)
            .map { placeable -> placeable.measure(rowHeight) }

        // Rounds up, so 5 items in 2 columns give 3 rows.
        val rows = ceil(resizedPlaceables.size.toDouble() / columns.toDouble()).toInt()

        val totalHeight = maxItemHeight * rows + vSpacePx * (rows - 1)

        layout(constraints.maxWidth, totalHeight) {
            resizedPlaceables.forEachIndexed { index, placeable ->
                val x = (index % columns) * (columnWidth + hSpacePx)
                val y = (index / columns) * (maxItemHeight + vSpacePx)
                placeable.placeRelative(x, y)
            }
        }
    }
}
