/*
 * Enumerates storefront events: back, refresh, a clicked item's url, and a product card's id with
 * an optional promo code.
 */
package com.evsazo.shop.storefront.ui

internal sealed class StorefrontEvent {
    data object BackArrow : StorefrontEvent()
    data object Refresh : StorefrontEvent()
    data class OnItemClicked(val url: String): StorefrontEvent()

    data class OnProductCardClick(val id: String, val promoCode: String?) : StorefrontEvent()
}
