package app.slot

import com.evsazo.sdui.client.model.Event

/**
 * Returns an action that passes [clickEvent] to [onEvent], or null when there is no event.
 */
fun createClickAction(clickEvent: Event?, onEvent: (Event) -> Unit): (() -> Unit)? {
    // A null event gives a null action rather than a no-op lambda.
    return clickEvent?.let { { onEvent(it) } }
}
