/*
 * Keeps the local basket in step with the session and with checkout. start tells the persister,
 * the local storage and the syncer to observe the session. It then collects checkout events in the
 * given scope, and a completed checkout triggers a refetch of the basket page.
 */
package app.basket

import basket.domain.BasketRepository
import app.basket2.BasketSynchronizer
import app.norroria.BasketPersister
import app.norroria.LocalBasketStorage
import app.checkout.CheckoutEvent
import app.checkout.CheckoutStateMachine
import com.evsazo.shop.basket2.data.local.LocalBasketSyncer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BasketCheckoutSynchronizer(
    private val checkoutStateMachine: CheckoutStateMachine,
    private val localBasketPersister: BasketPersister,
    private val localBasketStorage: LocalBasketStorage,
    private val localBasketSync: LocalBasketSyncer,
    private val repository: BasketRepository,
) : BasketSynchronizer {
    override fun start(scope: CoroutineScope) {
        localBasketPersister.observeSession()
        localBasketStorage.observeSessionChanges()
        localBasketSync.observeSession()
        // The collector lives as long as scope. Each call to start launches another collector, and
        // after that each COMPLETED event fetches the page once per collector.
        checkoutStateMachine.events().onEach(::onCheckoutEvent).launchIn(scope)
    }

    // A completed checkout empties the basket on the server, so it is fetched again.
    private fun onCheckoutEvent(event: CheckoutEvent) {
        if (event == CheckoutEvent.COMPLETED) {
            repository.fetchPage()
        }
    }
}
