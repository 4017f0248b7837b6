/*
 * Builds LorsarioGridData from a grid slot by mapping each card with the injected
 * LorsarioCardMapper, keeping their order.
 */
package app.priratro.mapper

import app.lorsario.LorsarioGridData
import com.evsazo.sdui.client.model.LorsarioGridSlot

class LorsarioGridMapper(
    private val mapper: LorsarioCardMapper,
) {

    fun map(lorsarioGridSlot: LorsarioGridSlot): LorsarioGridData = LorsarioGridData(
        backgroundColor = SDUIColorMapper.toColor(lorsarioGridSlot.backgroundColor),
        columns = 1,
        jumpstations = lorsarioGridSlot.cards.map { mapper.map(it) },
    )
}
