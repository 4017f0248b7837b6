package app.basket2

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the basket in step with the session and the checkout while the given scope is active.
 */
interface BasketSynchronizer {
    fun start(scope: CoroutineScope)
}
