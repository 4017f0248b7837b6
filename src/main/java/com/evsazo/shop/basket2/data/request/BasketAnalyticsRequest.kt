/*
 * Holds an optional context string and a list of product and offer id pairs.
 */
package com.evsazo.shop.basket2.data.request

data class BasketAnalyticsRequest(
    val context: String?,
    val items: List<Item>,
) {
    /**
     * Unlike BasketAddItemRequest, each entry carries no quantity.
     */
    data class Item(
        val productId: String,
        val offerId: String,
    )
}
