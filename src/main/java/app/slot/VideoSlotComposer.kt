package app.slot

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evsazo.sdui.client.model.Event
import app.priratro.mapping.SlotComposer
import modifiers.ClickableModifier
import app.video.VideoCardComposables
import app.video.VideoCardContent

class VideoSlotComposer(
    private val videoCardContent: VideoCardContent,
    private val startEvent: Event?,
    private val endEvent: Event?,
    private val inViewEvent: Event?
) : SlotComposer {

    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        // The same 16dp padding is applied on all sides of the card.
        val padding = 16.dp
        val videoCardModifier =
            ClickableModifier
                .clickable(Modifier.padding(padding), inViewEvent, onEvent)
        // A null start or end event makes its callback do nothing.
        val onEnd: () -> Unit = { endEvent?.let { onEvent(it) } }
        val onStart: () -> Unit = { startEvent?.let { onEvent(it) } }
        VideoCardComposables.videoCard(
            videoCardContent = videoCardContent,
            modifier = videoCardModifier,
            onEnd = onEnd,
            onStart = onStart
        )
    }
}
