/*
 * Keeps the current PushNotificationStatus in a StateFlow and forwards changes to listeners from a
 * coroutine started at construction. updateStatus writes to the flow, and a collector on the
 * listener dispatcher calls each listener in list order. StateFlow conflates, so equal consecutive
 * statuses are delivered once and rapid updates may skip intermediate values.
 */
package app.push

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

class PushStatusStore @JvmOverloads constructor(
    initialValue: PushNotificationStatus,
    listenerDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    /**
     * With SupervisorJob, the scope's job does not fail when a child coroutine fails.
     */
    private val scope = CoroutineScope(listenerDispatcher + SupervisorJob())
    private val statusState = MutableStateFlow(initialValue)
    val statusFlow: StateFlow<PushNotificationStatus> = statusState

    val listeners: List<(PushNotificationStatus) -> Unit> = CopyOnWriteArrayList()

    /**
     * With an initial status A, a first update to A delivers nothing. Updates B then A deliver B,
     * and then deliver A because notified is now true.
     */
    private var notified = false

    init {
        scope.launch {
            statusFlow.collect {
                // The initial value is only reported once something else has been reported before.
                if (notified || it != initialValue) {
                    listeners.forEach { listener -> listener.invoke(it) }
                    notified = true
                }
            }
        }
    }

    fun updateStatus(status: PushNotificationStatus) {
        statusState.value = status
    }
}
