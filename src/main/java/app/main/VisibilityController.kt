package app.main

import pl0.Q
import pl0.b
import pl0.g_2
import pl0.x_2

/**
 * Publishes visibility changes, starting out as visible.
 */
class VisibilityController : MainComponent {

    private val visibilityChannel: x_2 = b(0, 1, ol0.a_2.DROP_LATEST)
    private val visible: g_2 = visibilityChannel.Q { a(true) }

    /**
     * Returns the same instance every time, built once when the controller is created.
     */
    override val scope: g_2
        get() = visible

    override fun setVisible(isVisible: Boolean) {
        visibilityChannel.c(isVisible)
    }
}
