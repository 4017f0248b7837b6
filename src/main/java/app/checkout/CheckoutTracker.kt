package app.checkout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger

/**
 * Reports each checkout event while the given scope is active.
 */
class CheckoutTracker(private val checkoutStateMachine: CheckoutStateMachine) {

    fun a(scope: CoroutineScope) {
        checkoutStateMachine.events().onEach { Logger.d("Checkout event: %s", it) }.launchIn(scope)
    }
}
