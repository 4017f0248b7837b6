/*
 * Keeps a visible flag in a StateFlow and signals each update as a Unit event.
 */
package app.visibility

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking

class VisibilityHolder {

    private val visibleState = MutableStateFlow(false)
    /**
     * One extra slot with DROP_OLDEST means emit never suspends; if collectors lag, older pending
     * events are dropped.
     */
    private val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun isVisible() = visibleState.value

    fun getEventFlow(): Flow<Unit> = events

    fun emitVisibility(visible: Boolean) {
        runBlocking {
            visibleState.emit(visible)
            events.emit(Unit)
        }
    }
}
