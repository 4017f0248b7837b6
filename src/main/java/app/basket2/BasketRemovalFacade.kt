/*
 * Forwards basket removals to a SubscriptionAnalytics. Removing an item passes the request and
 * analytics to trackBasketChange, and removing a subscription passes its type to
 * saveSubscriptionSnapshot.
 */
package app.basket2

import basket.BasketRemoveAnalytics
import basket.BasketRemoveItem
import com.evsazo.shop.basket2.domain.models.BasketSubscriptionType

class BasketRemovalFacade(
    private val removeFromBasketInteractor: SubscriptionAnalytics,
) {
    suspend fun removeItem(request: BasketRemoveItem, analytics: BasketRemoveAnalytics) {
        removeFromBasketInteractor.trackBasketChange(request, analytics)
    }

    suspend fun removeSubscription(type: BasketSubscriptionType) {
        removeFromBasketInteractor.saveSubscriptionSnapshot(type)
    }
}
