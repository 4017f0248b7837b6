/*
 * Carries a select sheet's price as a required string.
 */
package com.evsazo.shop.basket2.data.response

data class BasketSelectSheetResponse(val price: String)
