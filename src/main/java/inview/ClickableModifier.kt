package inview

import androidx.compose.ui.Modifier
import app.tooling.withDelayedAction
import com.evsazo.sdui.client.model.Event

/**
 * The server-driven slots' modifier: once half of the element is on screen, its in-view event is
 * handed to the page's event handler; a slot without one keeps the modifier as it is.
 */
object ClickableModifier {
    fun create(modifier: Modifier, inViewEvent: Event?, onEvent: (Event) -> Unit): Modifier =
        modifier.withDelayedAction(minFraction = 0.5f, onVisible = inViewEvent?.let { { onEvent(it) } })
}
