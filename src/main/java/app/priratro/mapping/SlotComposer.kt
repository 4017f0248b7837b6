package app.priratro.mapping

import androidx.compose.runtime.Composable
import com.evsazo.sdui.client.model.Event

/**
 * Draws one slot of a server-driven page; the slot's clicks and views go to onEvent.
 */
interface SlotComposer {
    @Composable
    fun Compose(onEvent: (Event) -> Unit)
}
