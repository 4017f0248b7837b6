package app.slot

import androidx.compose.runtime.Composable
import app.lorsario.LorsarioGridData
import app.priratro.mapping.SlotComposer
import com.evsazo.sdui.client.model.Event
import com.evsazo.sdui.client.model.LorsarioCard
import lorsario.LorsarioGrid

/**
 * Slot composer that bridges LorsarioGridData to the LorsarioGrid UI component. A tap on a card
 * sends that card's onClick, a tap on one of its links that link's onClick; a card or link
 * without one sends nothing.
 */
internal class LorsarioGridSlotComposer(
    private val item: LorsarioGridData,
    private val cards: List<LorsarioCard>,
) : SlotComposer {

    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        LorsarioGrid(
            data = item,
            onClick = { index -> cards.getOrNull(index)?.onClick?.let(onEvent) },
            onLinkItemClicked = { linkIndex, cardIndex ->
                cards.getOrNull(cardIndex)?.links?.getOrNull(linkIndex)?.onClick?.let(onEvent)
            },
        )
    }
}
