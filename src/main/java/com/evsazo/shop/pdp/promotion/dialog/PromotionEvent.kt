/*
 * Events sent from the view model to the fragment; LinkClick carries the clicked url as its
 * payload.
 */
package com.evsazo.shop.pdp.promotion.dialog

import lifecycle.events.Event2

sealed class PromotionEvent(payload: Any) : Event2<Any>(payload) {

    data class LinkClick(val url: String) : PromotionEvent(url)
}
