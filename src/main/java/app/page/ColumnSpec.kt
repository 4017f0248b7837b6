package app.page

/**
 * One column of a page layout: its width and the stickies above and below it (inline ones take
 * their own space, floating ones lie over the content), then what it holds.
 */
sealed class ColumnSpec {
    abstract val sizeSpec: ImageSize
    abstract val inlineStickiesTop: List<StickyItem>
    abstract val floatingStickiesTop: List<StickyItem>
    abstract val inlineStickiesBottom: List<StickyItem>
    abstract val floatingStickiesBottom: List<StickyItem>

    /** One slot filling the column. */
    data class SingleSlot(
        val slotId: String,
        override val sizeSpec: ImageSize,
        override val inlineStickiesTop: List<StickyItem>,
        override val floatingStickiesTop: List<StickyItem>,
        override val inlineStickiesBottom: List<StickyItem>,
        override val floatingStickiesBottom: List<StickyItem>,
    ) : ColumnSpec()

    /** Slots below each other, scrolling. */
    data class SlotList(
        val slotIds: List<String>,
        override val sizeSpec: ImageSize,
        override val inlineStickiesTop: List<StickyItem>,
        override val floatingStickiesTop: List<StickyItem>,
        override val inlineStickiesBottom: List<StickyItem>,
        override val floatingStickiesBottom: List<StickyItem>,
    ) : ColumnSpec()

    /** Slots in a grid of columnCount columns, each spanning its own number of them. */
    data class Grid(
        val columnCount: Int,
        val spans: List<GridItem>,
        override val sizeSpec: ImageSize,
        override val inlineStickiesTop: List<StickyItem>,
        override val floatingStickiesTop: List<StickyItem>,
        override val inlineStickiesBottom: List<StickyItem>,
        override val floatingStickiesBottom: List<StickyItem>,
    ) : ColumnSpec()
}
