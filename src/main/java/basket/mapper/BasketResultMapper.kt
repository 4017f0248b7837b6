/*
 * Builds the page analytics for a basket result. It takes the tracking context data, the first
 * SELECT subscription, the product ids with their quantities, the purchase value and an empty
 * flag. It uses SubscriptionMapper for the one subscription it keeps.
 */
package basket.mapper

import basket.BasketPageAnalytics
import basket.BasketProductAnalytics
import basket.BasketSubscriptionData
import com.evsazo.shop.basket2.data.response.BasketResultResponse
import com.evsazo.shop.basket2.data.response.BasketSubscriptionResponse

class BasketResultMapper(
    private val subscriptionMapper: SubscriptionMapper,
) {

    fun mapResult(response: BasketResultResponse): BasketPageAnalytics {
        val contextData = response.omnitureTracking?.contextDataMap ?: emptyMap()
        val subscription = response.basket?.subscriptions?.selectSubscription()
        val purchaseValue = response.basket?.summary?.purchaseValue
        // Unlike BasketMapper, this flag is derived from the item list: a missing basket or
        // missing items count as empty.
        val isBasketEmpty = response.basket?.items?.isEmpty() ?: true
        val products =
            response.basket?.items?.map { BasketProductAnalytics(it.globalId, it.quantity) }
                ?: emptyList()
        return BasketPageAnalytics(contextData, subscription, products, purchaseValue, isBasketEmpty)
    }

    private fun List<BasketSubscriptionResponse>.selectSubscription(): BasketSubscriptionData? {
        // Only the first subscription whose type is exactly "SELECT" is kept; the rest are
        // ignored.
        return firstOrNull { it.type == "SELECT" }
            ?.let(subscriptionMapper::mapSubscription)
    }
}
