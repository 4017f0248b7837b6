package app.slot

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.editorial.EditorialData
import modifiers.clickableModifier
import com.evsazo.sdui.client.model.Event
import app.priratro.mapping.SlotComposer
import editorial.Editorial

/**
 * Slot composer that bridges EditorialData to Editorial UI component.
 * This composer handles the mapping from domain model to UI layer.
 */
internal class EditorialSlotComposer(
    private val editorialData: EditorialData,
    private val titleEvent: Event?,
    private val subtitleEvent: Event?,
    private val imageEvent: Event?
) : SlotComposer {
    /**
     * Title and subtitle taps forward their events only when those events are set; a null event
     * makes the tap do nothing. imageEvent is handed to the shared modifier as its in-view event.
     */
    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        Editorial(
            data = editorialData,
            onPrimaryButtonClick = { titleEvent?.let(onEvent) },
            onSecondaryButtonClick = { subtitleEvent?.let(onEvent) },
            modifier = Modifier.clickableModifier(imageEvent, onEvent)
        )
    }
}
