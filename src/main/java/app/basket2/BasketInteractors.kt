package app.basket2

import basket.BasketAddAnalytics
import basket.BasketAddItem
import basket.BasketAddSubscription
import basket.BasketData
import basket.BasketRemoveAnalytics
import basket.BasketRemoveItem
import basket.BasketRemoveSubscription
import basket.BasketUpdateAnalytics
import basket.BasketUpdateItem
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest
import com.evsazo.shop.basket2.domain.models.BasketSubscriptionType
import com.evsazo.shop.user.country.Country
import kotlinx.coroutines.flow.Flow

/** Adds items and subscriptions to the basket and tracks the adds. */
interface AddToBasketInteractor {
    suspend fun saveContext(context: BasketAddSubscription)

    suspend fun addItems(items: List<BasketAddItem>, analytics: BasketAddAnalytics?)

    suspend fun addToBasket(item: BasketAddItem, analytics: BasketAddAnalytics)
}

/** The basket and what the app reads from it. */
interface BasketFlowSource {
    val basketFlow: Flow<Result<BasketData>>
    val quantityFlow: Flow<Int?>
    val isSelectedFlow: Flow<Boolean>
    val countryFlow: Flow<Country?>
}

/** Changes a line's quantity (tracking the change) and the basket's shop country. */
interface CheckoutEventListener {
    suspend fun trackEvent(item: BasketUpdateItem, analytics: BasketUpdateAnalytics)

    suspend fun storeCountry(country: Country)
}

/** Asks the basket again, for the given page (null: the same page again). */
interface PageRequestListener {
    fun submitRequest(request: M2PageRequest?)
}

/** Removes lines and subscriptions from the basket and tracks the removals. */
interface SubscriptionAnalytics {
    suspend fun saveBasketSnapshot(request: BasketRemoveSubscription)

    suspend fun saveSubscriptionSnapshot(type: BasketSubscriptionType)

    suspend fun trackBasketChange(productPage: BasketRemoveItem, analytics: BasketRemoveAnalytics)
}
