/*
 * Renders a video card with 16 dp of padding on every side. The card's play and link callbacks are
 * mapped onto optional server events.
 */
package app.slot

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evsazo.sdui.client.model.Event
import app.priratro.mapping.SlotComposer
import modifiers.clickableModifier
import app.video.VideoCard
import app.video.VideoCardContent

class VideoSlotComposer(
    private val content: VideoCardContent,
    private val onPlay: Event?,
    private val onCtaClick: Event?,
    private val inView: Event?
) : SlotComposer {

    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        val padding = 16.dp
        val videoCardModifier =
            Modifier.padding(padding)
                .clickableModifier(inView, onEvent)
        // The link callback sends onCtaClick and the play callback sends onPlay. Either one does
        // nothing when its event is null.
        val onEnd: () -> Unit = { onCtaClick?.let { onEvent(it) } }
        val onStart: () -> Unit = { onPlay?.let { onEvent(it) } }
        VideoCard(
            content = content,
            modifier = videoCardModifier,
            onLinkClick = onEnd,
            onPlayClick = onStart
        )
    }
}
