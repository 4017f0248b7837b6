package app.slot

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.selvanex.JaldaVexData
import app.priratro.mapping.SlotComposer
import jaldavex.JaldaVex
import modifiers.clickableModifier
import com.evsazo.sdui.client.model.Event

internal class JaldaVexSlotComposer(
    private val item: JaldaVexData,
    private val inView: Event?,
) : SlotComposer {

    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        // This slot takes no paddings. Its only modifier passes inView through applyClick to
        // onEvent.
        JaldaVex.render(
            data = item,
            modifier = Modifier.clickableModifier(inView, onEvent),
        )
    }
}
