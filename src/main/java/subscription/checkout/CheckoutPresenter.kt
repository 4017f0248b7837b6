package subscription.checkout

import kotlinx.coroutines.CoroutineScope

/**
 * Follows the checkout while the given scope is active.
 */
interface CheckoutPresenter {
    fun attach(scope: CoroutineScope)
}
