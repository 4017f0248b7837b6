/*
 * Holds one product id, offer id and quantity to add as a basket item.
 */
package com.evsazo.shop.basket2.data.request

data class BasketAddItemRequest(
    val productId: String,
    val offerId: String,
    val quantity: Int,
)
