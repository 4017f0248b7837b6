/*
 * UI state: Hidden draws nothing, while Page holds the mapped page plus an optional pending event.
 */
package com.evsazo.shop.pdp.promotion.dialog

import app.promotion.PromotionInfoPageState

sealed class PromotionState {

    data object Hidden : PromotionState()

    data class Page(
        val event: PromotionEvent?,
        val page: PromotionInfoPageState
    ) : PromotionState()
}
