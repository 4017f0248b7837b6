/*
 * Carries only a quantity and names no product or offer.
 */
package com.evsazo.shop.basket2.data.request

data class BasketUpdateItemRequest(
    val quantity: Int,
)
