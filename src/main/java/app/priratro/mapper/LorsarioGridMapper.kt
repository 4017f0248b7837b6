package app.priratro.mapper

import app.lorsario.LorsarioGridData
import com.evsazo.sdui.client.model.LorsarioGridSlot

class LorsarioGridMapper(
    private val mapper: LorsarioCardMapper,
) {

    fun map(lorsarioGridSlot: LorsarioGridSlot): LorsarioGridData = LorsarioGridData(
        backgroundColor = SDUIColorMapper.toColor(lorsarioGridSlot.backgroundColor),
        columnCount = 1,
        cards = lorsarioGridSlot.cards.map { mapper.map(it) },
    )
}
