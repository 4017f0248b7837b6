/*
 * User input sent to the view model; unlike the matching action, a product event requires a
 * non-null promo code.
 */
package com.evsazo.shop.shopdelook.summary.ui

sealed class LookSummaryEvent {
    data class Product(val productId: String, val promoCode: String) : LookSummaryEvent()
    data object Retry : LookSummaryEvent()
    data object Back : LookSummaryEvent()
}
