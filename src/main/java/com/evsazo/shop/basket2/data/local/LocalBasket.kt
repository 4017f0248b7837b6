/*
 * Plain basket snapshot: items by product, offer and quantity, and subscriptions with country and
 * type kept as strings.
 */
package com.evsazo.shop.basket2.data.local

data class LocalBasket(
    val items: List<Item>,
    val subscriptions: List<Subscription>
) {
    data class Item(
        val productId: String,
        val offerId: String,
        val quantity: Int
    )

    data class Subscription(
        val country: String,
        val type: String
    )
}
