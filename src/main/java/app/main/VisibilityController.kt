package app.main

import pl0.Q
import pl0.b
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Publishes visibility changes, starting out as visible.
 */
class VisibilityController : MainComponent {

    private val visibilityChannel: MutableSharedFlow = b(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_LATEST)
    private val visible: Flow = visibilityChannel.Q { a(true) }

    /**
     * Returns the same instance every time, built once when the controller is created.
     */
    override val scope: Flow
        get() = visible

    override fun setVisible(isVisible: Boolean) {
        visibilityChannel.c(isVisible)
    }
}
