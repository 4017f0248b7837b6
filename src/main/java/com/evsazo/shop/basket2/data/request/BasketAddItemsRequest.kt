/*
 * Wraps several single-item add requests in one list; data-class equality compares the whole list.
 */
package com.evsazo.shop.basket2.data.request

data class BasketAddItemsRequest(
    val items: List<BasketAddItemRequest>,
)
