/*
 * Carries a basket button's label and enabled flag as immutable data.
 */
package com.evsazo.shop.basket2.data.response

data class BasketButtonResponse(val label: String, val isEnabled: Boolean)
