package app.checkout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger

/**
 * Reports each checkout result while the given scope is active.
 */
class CheckoutTracker(private val results: Flow<CheckoutResult>) {

    fun a(scope: CoroutineScope) {
        results.onEach { Logger.d("Checkout result: %s", it) }.launchIn(scope)
    }
}
