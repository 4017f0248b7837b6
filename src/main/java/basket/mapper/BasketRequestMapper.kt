/*
 * Turns basket actions from the domain layer into request bodies for the basket API. Each method
 * is a stateless one-to-one copy of fields, and none of them validates input. Adding several items
 * reuses the single-item conversion for each entry.
 */
package basket.mapper

import basket.BasketAddItem
import basket.BasketAddSubscription
import basket.BasketProductOffer
import basket.BasketRemoveSubscription
import basket.BasketUpdateItem
import com.evsazo.shop.basket2.data.request.BasketAddItemRequest
import com.evsazo.shop.basket2.data.request.BasketAddItemsRequest
import com.evsazo.shop.basket2.data.request.BasketAddSubscriptionRequest
import com.evsazo.shop.basket2.data.request.BasketAnalyticsRequest
import com.evsazo.shop.basket2.data.request.BasketRemoveSubscriptionRequest
import com.evsazo.shop.basket2.data.request.BasketUpdateItemRequest
import com.evsazo.shop.basket2.data.request.BasketUpdateShopContextRequest
import com.evsazo.shop.user.country.Country

class BasketRequestMapper {

    fun toAddItemRequest(item: BasketAddItem): BasketAddItemRequest {
        return BasketAddItemRequest(
            productId = item.productId,
            offerId = item.offerId,
            quantity = item.quantity,
        )
    }

    /**
     * The order of the items is kept, and an empty list produces a request with no items.
     */
    fun toAddItemsRequest(items: List<BasketAddItem>): BasketAddItemsRequest {
        return BasketAddItemsRequest(items.map(::toAddItemRequest))
    }

    /**
     * Only the new quantity goes into the body, so the target item must be identified elsewhere in
     * the call.
     */
    fun toUpdateItemRequest(item: BasketUpdateItem): BasketUpdateItemRequest {
        return BasketUpdateItemRequest(
            quantity = item.quantity,
        )
    }

    fun toAddSubscriptionRequest(subscription: BasketAddSubscription): BasketAddSubscriptionRequest {
        return BasketAddSubscriptionRequest(subscription.country, subscription.type)
    }

    fun toUpdateShopContextRequest(country: Country): BasketUpdateShopContextRequest {
        return BasketUpdateShopContextRequest(country)
    }

    fun toRemoveSubscriptionRequest(subscription: BasketRemoveSubscription): BasketRemoveSubscriptionRequest {
        return BasketRemoveSubscriptionRequest(subscription.country, subscription.type)
    }

    /**
     * The context may be null, and each product is reduced to its product and offer ids.
     */
    fun toAnalyticsRequest(context: String?, products: List<BasketProductOffer>): BasketAnalyticsRequest {
        return BasketAnalyticsRequest(context, products.map { BasketAnalyticsRequest.Item(it.productId, it.offerId) })
    }
}
