/*
 * Keeps one LayoutNode for each input index. Existing nodes are reused, missing ones are created
 * with the given scope, and a node is disposed when its index disappears or its entry maps to
 * null.
 */
package ui.layout.cache

import kotlinx.coroutines.CoroutineScope

internal class SlotTable(
    var capacity: Int,
    var count: Int,
) {

    var slots = emptyArray<LayoutNode?>()
        private set

    fun updateSlots(
        nodes: LBottomSheetConstraints,
        cs: CoroutineScope,
    ) {
        // disposes slot nodes not being used anymore
        for (i in nodes.size until slots.size) {
            slots[i]?.dispose()
        }

        if (slots.size != nodes.size) {
            // copyOf pads a grown array with nulls and truncates a shrunk one. The loop above must
            // run first: with 5 slots and 3 nodes, it disposes slots 3 and 4 before they are
            // dropped.
            slots = slots.copyOf(newSize = nodes.size)
        }

        for (index in 0 until nodes.size) {
            val unit = toSlotInfo(nodes[index])

            if (unit != null) {
                var slot = slots[index]

                if (slot == null) {
                    slot = LayoutNode(
                        cs = cs,
                    )

                    slots[index] = slot
                }

                // The measurer and constraints are set on every update, for new and reused nodes
                // alike.
                slot.setMeasurer(
                    measurer = unit.measurer,
                )

                slot.setConstraints(
                    constraints = unit.constraints,
                )
            } else {
                slots[index]?.dispose()

                // Clears the slot so that a later non-null entry at this index creates a fresh
                // node.
                slots[index] = null
            }
        }
    }
}
