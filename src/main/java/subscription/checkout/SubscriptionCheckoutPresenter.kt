/*
 * In the given scope, collects the subscription context flow and watches checkout states; on each
 * COMPLETED state it waits ten seconds, then refreshes the repository.
 */
package subscription.checkout

import app.checkout.CheckoutState
import app.checkout.CheckoutStateMachine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import subscription.SubscriptionRepository

class SubscriptionCheckoutPresenter(
  private val subscriptionRepository: SubscriptionRepository,
  private val checkoutStateMachine: CheckoutStateMachine,
) : CheckoutPresenter {

  override fun attach(scope: CoroutineScope) {
    subscriptionRepository.getContextFlow().launchIn(scope)

    checkoutStateMachine.states()
      .onEach { state ->
        if (state == CheckoutState.COMPLETED) {
          // The delay suspends inside onEach, so later states are not handled until the refresh
          // returns.
          refreshAfterDelay()
        }
      }
      .launchIn(scope)
  }

  private suspend fun refreshAfterDelay() {
    delay(10_000L)
    subscriptionRepository.refresh()
  }

  companion object
}
