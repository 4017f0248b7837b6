/*
 * The changes suspend and return nothing, so their outcome is seen through stateFlow rather than
 * through return values.
 */
package basket.domain

import basket.BasketAddItem
import basket.BasketAddSubscription
import basket.BasketProductOffer
import basket.BasketRemoveItem
import basket.BasketRemoveSubscription
import basket.BasketUpdateItem
import client.ClientData
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest
import com.evsazo.shop.user.country.Country
import kotlinx.coroutines.flow.SharedFlow

/**
 * The basket of the current session. Every change answers with the whole basket, which
 * [stateFlow] then holds.
 */
interface BasketRepository {
    /**
     * A SharedFlow of Result, so failures arrive as values; the payload is typed Any?, and callers
     * cast it to read the basket.
     */
    val stateFlow: SharedFlow<Result<Any?>>

    suspend fun addItem(basketAddItem: BasketAddItem, licenseData: ClientData?)

    suspend fun removeItem(basketRemoveItem: BasketRemoveItem)

    suspend fun addItems(basketItems: List<BasketAddItem>)

    suspend fun updateItemQuantity(basketUpdateItem: BasketUpdateItem)

    suspend fun addSubscription(basketAddSubscription: BasketAddSubscription)

    suspend fun removeSubscription(basketRemoveSubscription: BasketRemoveSubscription)

    suspend fun updateShopContext(country: Country)

    /**
     * Unlike the other calls, returns a map of analytics values for the given offers; a null
     * language is allowed.
     */
    suspend fun addToBasketAnalytics(preferredLanguage: String?, basketAddOrderItems: List<BasketProductOffer>): Map<String, String?>

    /**
     * Not suspending; the page request is optional and defaults to null.
     */
    fun fetchPage(m2PageRequest: M2PageRequest? = null)
}
