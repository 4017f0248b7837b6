/*
 * Renders a Section and maps its tap and long press to optional events through createClickAction.
 */
package app.slot

import androidx.compose.runtime.Composable
import app.priratro.mapping.SlotComposer
import com.evsazo.sdui.client.model.Event
import section.Section
import section.SectionState

internal class SectionSlotComposer(
    private val sectionState: SectionState,
    private val onClick: Event?,
    private val onActionClick: Event?,
) : SlotComposer {
    @Composable
    override fun Compose(onEvent: (Event) -> (Unit)) {
        // A null onClick or onActionClick passes null to Section, so that gesture gets no handler;
        // onActionClick drives the long press.
        Section(
            state = sectionState,
            onClick = onClick?.let {
                createClickAction(
                    clickEvent = it,
                    onEvent = onEvent,
                )
            },
            onLongClick = onActionClick?.let {
                createClickAction(
                    clickEvent = it,
                    onEvent = onEvent,
                )
            },
        )
    }
}
