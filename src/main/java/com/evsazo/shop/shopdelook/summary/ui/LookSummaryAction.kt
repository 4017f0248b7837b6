/*
 * Navigation the fragment carries out: going up, or opening a product with an optional promo code.
 */
package com.evsazo.shop.shopdelook.summary.ui

sealed class LookSummaryAction {
    data object NavigateUp : LookSummaryAction()
    data class OpenProductDetails(val productId: String, val promoCode: String?) : LookSummaryAction()
}
