package modifiers

import androidx.compose.ui.Modifier
import app.tooling.withDelayedAction
import com.evsazo.sdui.client.model.Event

/**
 * Sends a server-driven slot's in-view event to onEvent each time the element comes into view
 * while the screen is resumed; without an event the modifier is unchanged.
 */
fun Modifier.clickableModifier(inView: Event?, onEvent: (Event) -> Unit): Modifier =
    withDelayedAction(onVisible = inView?.let { event -> { onEvent(event) } })
