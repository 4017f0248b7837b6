/*
 * A placeholder composer: create ignores the slot it is given, and Compose emits nothing. The
 * private constructor leaves create as the only way to get an instance.
 */
package app.slot

import androidx.compose.runtime.Composable
import com.evsazo.sdui.client.model.Event
import com.evsazo.sdui.client.model.Slot
import app.priratro.mapping.SlotComposer

class UnknownSlotComposer private constructor() : SlotComposer {
    companion object Factory {
        fun create(slot: Slot): UnknownSlotComposer = UnknownSlotComposer()
    }

    @Composable
    override fun Compose(onEvent: (Event) -> Unit) = Unit

}
