/*
 * Lists the destinations the basket screen can ask to open. Fixed screens are singletons, while
 * product details, personal deals and URLs carry their target. Product details takes an optional
 * promo code that defaults to null.
 */
package com.evsazo.shop.basket2.ui

import app.deals3.DealType

sealed class NavigationAction {
    data object OpenLogin : NavigationAction()
    data object OpenCheckout : NavigationAction()
    data object OpenSelectInfo : NavigationAction()
    data object OpenSelectPromo : NavigationAction()
    data object OpenConsentPage : NavigationAction()
    data class OpenProductDetails(
        val productId: String,
        val promoCode: String? = null,
    ) : NavigationAction()
    data class OpenPersonalDeals(val feedType: DealType) : NavigationAction()
    data class OpenUrl(val url: String) : NavigationAction()
}
