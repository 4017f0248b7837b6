/*
 * Converts a BasketData into a LocalBasket by copying each item field for field and keeping only
 * subscriptions flagged as added to the basket, so unadded subscriptions are never stored or
 * replayed.
 */
package com.evsazo.shop.basket2.data.local

import basket.BasketData
import basket.BasketItemData
import basket.BasketSubscriptionData

class LocalBasketMapper {

    private fun mapItems(items: List<BasketItemData>): List<LocalBasket.Item> =
        items.map { item ->
            LocalBasket.Item(
                productId = item.productId,
                offerId = item.offerId,
                quantity = item.quantity
            )
        }

    private fun mapSubscriptions(subscriptions: List<BasketSubscriptionData>): List<LocalBasket.Subscription> =
        subscriptions.map { subscription ->
            LocalBasket.Subscription(
                country = subscription.country.name,
                type = subscription.type.name
            )
        }

    fun toLocalBasket(basket: BasketData): LocalBasket =
        LocalBasket(
            items = mapItems(basket.items),
            subscriptions = mapSubscriptions(basket.subscriptions.filter { it.isAddedToBasket })
        )
}
