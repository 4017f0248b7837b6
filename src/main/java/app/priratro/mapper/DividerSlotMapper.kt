/*
 * Maps a divider type to its start inset: INSET_LEFT gives 16, while FULL_WIDTH and INSET both
 * give 0.
 */
package app.priratro.mapper

import com.evsazo.sdui.client.model.DividerSlot

class DividerSlotMapper() {

    fun toDividerInset(slot: DividerSlot): Int {
        return when (slot.dividerType) {
            DividerSlot.DividerType.FULL_WIDTH, DividerSlot.DividerType.INSET -> 0
            DividerSlot.DividerType.INSET_LEFT -> 16
        }
    }

    private companion object
}
