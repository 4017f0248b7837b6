/*
 * Pairs a required severity string with a title that may be null.
 */
package com.evsazo.shop.basket2.data.response

data class BasketErrorMessageResponse(val title: String?, val severity: String)
