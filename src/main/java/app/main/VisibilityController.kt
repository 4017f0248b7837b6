/*
 * Streams visibility flags, and each new collector receives true first and then the values passed
 * to setVisible later.
 */
package app.main

import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Publishes visibility changes, starting out as visible.
 */
class VisibilityController : MainComponent {

    /**
     * With no replay and one buffer slot that drops the oldest value, tryEmit never fails, and
     * values emitted while nothing collects are lost.
     */
    private val visibilityChannel: MutableSharedFlow<Boolean> = MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST)
    private val visible: Flow<Boolean> = visibilityChannel.onStart { emit(true) }

    override fun getScope(): Flow<Boolean> = visible

    override fun setVisible(isVisible: Boolean) {
        visibilityChannel.tryEmit(isVisible)
    }
}
