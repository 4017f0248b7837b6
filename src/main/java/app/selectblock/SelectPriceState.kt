/*
 * Three price display variants, and only the discount variant pairs text with an optional
 * discount.
 */
package app.selectblock

sealed class SelectPriceState {
    data class NonSelectPrice(val price: String) : SelectPriceState()
    data class SelectPrice(val price: String) : SelectPriceState()
    data class SelectPriceAndDiscount(val text: String, val discount: String?) : SelectPriceState()
}
