/*
 * Watches session changes and, for guest sessions, replays the locally stored basket into the
 * repository when the shopping session id changes. observeSession starts collection in the
 * application scope, and each emitted session goes through onSessionUpdate. That method compares
 * the new id with the one in storage, saves the new id, then pushes items and subscriptions. An
 * exception reaching catch ends the flow after logging, while replay failures are only logged.
 */
package com.evsazo.shop.basket2.data.local

import app.norroria.LocalBasketStorage
import com.evsazo.shop.basket2.domain.models.BasketSubscriptionType
import com.evsazo.shop.user.country.Country
import basket.domain.BasketRepository
import basket.BasketAddItem
import basket.BasketAddSubscription
import app.session.Session
import app.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import logging.Logger

class LocalBasketSyncer(
    private val applicationScope: CoroutineScope,
    private val storage: LocalBasketStorage,
    private val repository: BasketRepository,
    private val sessionManager: SessionManager
) {
    fun observeSession() {
        sessionManager.observeSession()
            .map(::onSessionUpdate)
            .catch { error -> Logger.error(error, "Error observing session") }
            .launchIn(applicationScope)
    }

    // For guest sessions, pushes the locally stored basket to the new session when the session id changes.
    private suspend fun onSessionUpdate(session: Session) {
        val newUserId = session.shoppingSessionId
        val previousUserId = storage.sessionId
        val localBasket = storage.basket

        // Logged-in sessions leave the stored id untouched, so a later guest session is compared
        // against the last guest id.
        if (session.isLoggedIn) return

        when {
            previousUserId == newUserId -> Unit

            // On the first guest session seen, only its id is recorded and nothing is replayed.
            previousUserId == null ->
                storeUserId(newUserId)

            previousUserId != newUserId -> {
                // Example: with stored id A and new guest id B, B is saved before replaying, so a
                // repeated emission of B hits the equal case and does not replay again.
                storeUserId(newUserId)
                if (localBasket != null) syncBasket(localBasket)
            }
        }
    }

    private fun storeUserId(newUserId: String) {
        storage.saveSessionId(newUserId)
    }

    private suspend fun syncBasket(localBasket: LocalBasket) {
        // Items and subscriptions use separate try blocks, so a failure adding items still lets
        // subscriptions be tried; one failing subscription skips the rest of the loop.
        try {
            val localItems = localBasket.items
            if (localItems.isNotEmpty())
                repository.addItems(localItems.map { localItem ->
                    toRequestItem(localItem)
                })
        } catch (error: Throwable) {
            Logger.warning(error, "Failed to sync local basket items after refreshing session!")
        }

        try {
            val localSubscriptions = localBasket.subscriptions
            localSubscriptions.forEach { localSubscription ->
                repository
                    .addSubscription(
                        basketAddSubscription = toSubscriptionModel(localSubscription)
                    )
            }
        } catch (error: Throwable) {
            Logger.warning(error, "Failed to sync local basket subscriptions after refreshing session!")
        }
    }

    private fun toRequestItem(item: LocalBasket.Item): BasketAddItem =
        BasketAddItem(
            productId = item.productId,
            offerId = item.offerId,
            quantity = item.quantity
        )

    private fun toSubscriptionModel(subscription: LocalBasket.Subscription): BasketAddSubscription =
        BasketAddSubscription(
            country = Country.valueOf(subscription.country),
            type = BasketSubscriptionType.valueOf(subscription.type)
        )
}
