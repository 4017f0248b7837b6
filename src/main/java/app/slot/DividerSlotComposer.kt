/*
 * Draws a divider indented at its start by startIndent; it raises no events, so onEvent is never
 * called.
 */
package app.slot

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.priratro.mapping.SlotComposer
import com.evsazo.sdui.client.model.Event
import shop.compose.material.Divider

internal data class DividerSlotComposer(
    private val startIndent: Dp,
) : SlotComposer {

    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        Divider(startIndent = startIndent)
    }
}
