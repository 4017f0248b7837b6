/*
 * Converts server-driven column models into the page's ColumnSpec values. toColumnSpec first takes
 * the column's top and bottom stickies and splits each group into inline and floating lists. It
 * then builds the spec variant that matches the column type, with a width spec and, for grids, a
 * span for each item. A missing width or span falls back to weight 1 or span 1.
 */
package app.priratro.mapping

import com.evsazo.sdui.client.model.Column
import com.evsazo.sdui.client.model.DynamicSpan
import com.evsazo.sdui.client.model.FixedSpan
import com.evsazo.sdui.client.model.FullWidthSpan
import com.evsazo.sdui.client.model.GridColumn
import com.evsazo.sdui.client.model.ListColumn
import com.evsazo.sdui.client.model.ScaledSize
import com.evsazo.sdui.client.model.SingleSlotColumn
import com.evsazo.sdui.client.model.Size
import com.evsazo.sdui.client.model.SpanType
import com.evsazo.sdui.client.model.StickySlot
import com.evsazo.sdui.client.model.UnknownColumn
import com.evsazo.sdui.client.model.WeightSize
import app.page.ColumnSpec
import app.page.GridItem
import app.page.ImageSize
import app.page.StickyItem

fun Column.toColumnSpec(): ColumnSpec {
    // The top and bottom stickies are each split once, before the type check, and the same four
    // lists go to whichever spec variant is built.
    val (topInlineStickies, topFloatingStickies) = splitStickies(StickySlot.Alignment.TOP)
    val (bottomInlineStickies, bottomFloatingStickies) = splitStickies(StickySlot.Alignment.BOTTOM)

    // The when has no else branch and covers each Column subtype, so a new subtype must be handled
    // here before this compiles.
    return when (this) {
        is SingleSlotColumn -> ColumnSpec.SingleSlot(
            slotId = this.slotId,
            sizeSpec = this.specs?.width.toSizeSpec(),
            inlineStickiesTop = topInlineStickies,
            floatingStickiesTop = topFloatingStickies,
            inlineStickiesBottom = bottomInlineStickies,
            floatingStickiesBottom = bottomFloatingStickies
        )
        is ListColumn -> ColumnSpec.SlotList(
            slotIds = this.items.map { it.slotId },
            sizeSpec = this.specs?.width.toSizeSpec(),
            inlineStickiesTop = topInlineStickies,
            floatingStickiesTop = topFloatingStickies,
            inlineStickiesBottom = bottomInlineStickies,
            floatingStickiesBottom = bottomFloatingStickies
        )
        is GridColumn -> ColumnSpec.Grid(
            columnCount = this.maxColumnCount,
            spans = this.items.map { GridItem(it.slotId, it.spanType.getSpan(this.maxColumnCount)) },
            sizeSpec = this.specs?.width.toSizeSpec(),
            inlineStickiesTop = topInlineStickies,
            floatingStickiesTop = topFloatingStickies,
            inlineStickiesBottom = bottomInlineStickies,
            floatingStickiesBottom = bottomFloatingStickies
        )
        // An unrecognised column stops the mapping with an IllegalStateException instead of being
        // skipped.
        UnknownColumn -> error("Unknown column type")
    }
}

/**
 * Only the slot id and the floating flag are carried into each StickyItem.
 */
private fun List<StickySlot>.toStickyList() = map { sticky -> StickyItem(
    sticky.slotId, sticky.floating
) }

// Splits the stickies with the given alignment into (inline, floating)
private inline fun Column.splitStickies(targetAlignment: StickySlot.Alignment): Pair<List<StickyItem>, List<StickyItem>> {
    // A column with null stickies yields two empty lists, and stickies with other alignments are
    // left out.
    val stickies = stickies?.filter { it.alignment == targetAlignment } ?: return emptyList<StickyItem>() to emptyList()
    return stickies.toStickyList().partition { !it.floating }
}

/**
 * A missing width, or a Size of any other kind, falls back to ImageSize.Weight(1f).
 */
private fun Size?.toSizeSpec(): ImageSize {
    return when (this) {
        is WeightSize -> ImageSize.Weight(weight)
        is ScaledSize -> ImageSize.ScaledSize(size)
        else -> ImageSize.Weight(1f)
    }
}

/**
 * With columnCount 4, a full-width item spans 4, a FixedSpan uses its own columnCount as is (for
 * example 2), and a dynamic or missing span takes 1.
 */
private fun SpanType?.getSpan(
    columnCount: Int,
): Int = when (this) {
    is FullWidthSpan -> columnCount
    is FixedSpan -> this.columnCount
    is DynamicSpan -> 1
    else -> 1
}
