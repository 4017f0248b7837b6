/*
 * Collects selection items in order, works out where the selection's start and end fall, then
 * builds a single-item or multi-item layout. Each added item takes the next odd slot (1, 3, 5…),
 * so even slots stand for the gaps before and after items. The first item whose combined placement
 * for a bound is BEFORE or ON fixes that bound. For a bound never fixed, build falls back to the
 * slot after the last item.
 */
package selection

import app.text.TextSegment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

public class SelectionLayoutBuilder(
    public val startOffset: Offset,
    public val endOffset: Offset,
    public val layout: TextLayoutResult,
    public val reversed: Boolean,
    public val anchorSelector: AnchorSelector,
    public val comparator: Comparator<SelectionItem>,
) {
    /**
     * Maps each key to its position in items, not to its slot; a repeated key points at its latest
     * item.
     */
    private val keyToIndex = mutableMapOf<Long, Int>()
    private val items = mutableListOf<SelectionItem>()
    private var startIndex = -1
    private var endIndex = -1
    private var lastIndex = -1

    public fun addItem(
        key: Long,
        start: Int,
        startPrev: Placement,
        startNext: Placement,
        end: Int,
        endPrev: Placement,
        endNext: Placement,
        offsetInText: Int,
        segment: TextSegment,
    ): SelectionItem {
        lastIndex += 2
        val item = SelectionItem(key, lastIndex, start, end, offsetInText, segment)
        startIndex = parseIndex(startIndex, startPrev, startNext)
        endIndex = parseIndex(endIndex, endPrev, endNext)
        keyToIndex[key] = items.size
        items += item
        return item
    }

    /**
     * Returns [index] if it is already set, otherwise the index derived from the combined placement.
     */
    private fun parseIndex(
        index: Int,
        prev: Placement,
        next: Placement,
    ): Int =
        if (index != -1) {
            index
        } else {
            when (Placements.combine(prev, next)) {
                Placement.BEFORE -> lastIndex - 1
                Placement.ON -> lastIndex
                Placement.AFTER -> index
            }
        }

    public fun build(): SelectionLayout {
        // E.g. three items occupy slots 1, 3 and 5, so an unset bound becomes 6.
        val fallbackIndex = lastIndex + 1
        val size = items.size
        check(size > 0) { "SelectionLayout must not be empty." }
        val start = if (startIndex == -1) fallbackIndex else startIndex
        val end = if (endIndex == -1) fallbackIndex else endIndex
        return if (size == 1) {
            SingleSelectionLayout(reversed, start, end, anchorSelector, items.first())
        } else {
            MultiSelectionLayout(keyToIndex, items, start, end, reversed, anchorSelector)
        }
    }
}
