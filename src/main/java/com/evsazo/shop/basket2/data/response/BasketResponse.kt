/*
 * Describes a basket's state, buttons, summaries, items and subscriptions; only shopContext is
 * required, and every other field may be null, so readers must handle absent sections.
 */
package com.evsazo.shop.basket2.data.response

data class BasketResponse(
    val shopContext: String,
    val isEmpty: Boolean?,
    val selectInBasket: Boolean?,
    val largeButton: BasketButtonResponse?,
    val smallButton: BasketButtonResponse?,
    val endorsement: BasketEndorsementResponse?,
    val selectSheet: BasketSelectSheetResponse?,
    val summary: BasketSummaryResponse?,
    val topSummary: BasketTopSummaryResponse?,
    val items: List<BasketItemResponse>?,
    val subscriptions: List<BasketSubscriptionResponse>?
)
