/*
 * Saves basket items and subscriptions through BasketRepository, then reports adds to
 * BasketTracker. Before each save it reads the current basket to decide whether the add counts as
 * unique, which holds when the basket is empty or unavailable. Items with a hook id are saved with
 * ClientData built from the installation id. A failure while fetching product context drops the
 * event after logging.
 */
package app.basket2

import app.coroutines2.SuspendingLoader
import basket.BasketAddAnalytics
import basket.BasketAddItem
import basket.BasketAddSubscription
import basket.BasketData
import basket.BasketProductOffer
import basket.domain.BasketRepository
import kotlinx.coroutines.flow.firstOrNull
import logging.Logger
import client.ClientData

class BasketAnalyticsRepository internal constructor(
    private val tracker: BasketTracker,
    private val installationId: SuspendingLoader,
    private val repository: BasketRepository
) : AddToBasketInteractor {

    override suspend fun saveContext(context: BasketAddSubscription) {
        repository.addSubscription(context)
    }

    override suspend fun addItems(items: List<BasketAddItem>, analytics: BasketAddAnalytics?) {
        // The check short-circuits, so the basket is not queried when analytics is null, and it
        // still runs before addItems saves.
        val isAllowed = analytics != null && queryAllowedToTrack()
        repository.addItems(items)
        analytics?.let {
            trackItemsAddedInternal(items, analytics, isAllowed)
        }
    }

    override suspend fun addToBasket(item: BasketAddItem, analytics: BasketAddAnalytics) {
        // Without a hook id, the item is saved with a null session.
        val session = analytics.hookId?.let { fetchSession(it) }
        val isAllowed = queryAllowedToTrack()
        repository.addItem(item, session)
        trackItemsAddedInternal(listOf(item), analytics, isAllowed)
    }

    private suspend fun fetchSession(session: String): ClientData {
        // The loaded installation id fills both anonymousId and clientId.
        val id = installationId.save() as String
        return ClientData(
            anonymousId = id,
            clientId = id,
            hookId = session
        )
    }

    // Defaults to true when no basket (or only a failed result) is available.
    private suspend fun queryAllowedToTrack(): Boolean {
        // firstOrNull waits for the first emission, and an empty flow or a failed result gives
        // null.
        val basket = repository.stateFlow.firstOrNull()?.getOrNull() as BasketData?
        return basket?.isBasketEmpty ?: true
    }

    private fun BasketAddItem.toProduct(): BasketProductOffer {
        return BasketProductOffer(
            productId = productId,
            offerId = offerId
        )
    }

    private suspend fun trackItemsAddedInternal(
        items: List<BasketAddItem>,
        analytics: BasketAddAnalytics,
        isAllowed: Boolean
    ) {
        val productContextData = runCatching {
            // When the analytics already has products, no product context is fetched and an empty
            // map is passed on.
            if (analytics.hasProducts) {
                emptyMap()
            } else {
                val products = items.map { it.toProduct() }
                repository.addToBasketAnalytics(analytics.analyticsContext, products)
            }
        }.getOrElse {
            Logger.instance.error(it, "Unable to load product context data for analytics")
            // This returns from the whole function, so nothing is tracked, although the caller has
            // already saved the items.
            return
        }

        // isAllowed is read before the item is saved. When it is true, the event is sent as a
        // unique cart add.
        tracker.trackAddToBasket(
            pageContextData = analytics.pageContextData,
            productContextData = productContextData,
            isUnique = isAllowed,
            productIds = items.map { it.productId }
        )
    }
}
