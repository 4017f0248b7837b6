package app.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Follows the checkout: the checkout contract reports its start and cancel, the web view a
 * completed purchase. The basket and the subscriptions read the states and the events.
 */
class CheckoutStateMachine {

    private val state = MutableStateFlow(CheckoutState.IDLE)

    private val eventFlow = MutableSharedFlow<CheckoutEvent>(extraBufferCapacity = 8)

    fun onCheckoutStarted() = move(CheckoutState.STARTED, CheckoutEvent.STARTED)

    fun onCheckoutCanceled() = move(CheckoutState.CANCELED, CheckoutEvent.CANCELED)

    fun onPurchaseCompleted() = move(CheckoutState.COMPLETED, CheckoutEvent.COMPLETED)

    fun states(): Flow<CheckoutState> = state

    fun events(): Flow<CheckoutEvent> = eventFlow

    private fun move(next: CheckoutState, event: CheckoutEvent) {
        state.value = next
        eventFlow.tryEmit(event)
    }
}

enum class CheckoutState { IDLE, STARTED, CANCELED, COMPLETED }

enum class CheckoutEvent { STARTED, CANCELED, COMPLETED }
