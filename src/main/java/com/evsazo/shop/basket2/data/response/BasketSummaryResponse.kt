/*
 * Carries basket totals as label and value strings, beside a numeric purchase value and checkout
 * flag.
 */
package com.evsazo.shop.basket2.data.response

import com.evsazo.shop.money.MonetaryValue

/**
 * Only total and totalArticles are non-null Items; every other Item field and both lists may be
 * null.
 */
data class BasketSummaryResponse(
    val replenishmentMessage: String?,
    val totalQuantity: Int,
    val isCheckoutDisabled: Boolean,
    val purchaseValue: MonetaryValue,
    val selectDiscount: Item?,
    val selectPoints: Item?,
    val serviceCosts: Item?,
    val shippingCosts: Item?,
    val subtotal: Item?,
    val total: Item,
    val totalArticles: Item,
    val adjustments: List<Item>?,
    val subscriptionCosts: List<Item>?
) {
    data class Item(
        val label: String,
        val value: String,
        val extraInfo: String?
    )
}
