/*
 * Forwards basket adds to AddToBasketInteractor and builds subscription requests from the user's
 * country setting.
 */
package app.basket2

import app.settings2.UserSettings
import basket.BasketAddAnalytics
import basket.BasketAddItem
import basket.BasketAddSubscription
import com.evsazo.shop.basket2.domain.models.BasketSubscriptionType

class AddToBasketUseCase(
    private val addToBasketInteractor: AddToBasketInteractor,
    private val userSettings: UserSettings
) {

    suspend fun addToBasket(
        item: BasketAddItem,
        analytics: BasketAddAnalytics
    ) {
        addToBasketInteractor.addToBasket(item, analytics)
    }

    suspend fun addSubscriptionToBasket(
        subscriptionType: BasketSubscriptionType
    ) {
        val country = userSettings.country
        // Subscriptions are handed to saveContext rather than addToBasket, and they carry no
        // analytics.
        val subscription = BasketAddSubscription(country, subscriptionType)
        addToBasketInteractor.saveContext(subscription)
    }
}
