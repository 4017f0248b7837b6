/*
 * Holds a promotion label's text, its shade, an optional dialog and a display mode.
 */
package app.pricing

import promotion.PromotionDialog

data class PricePromotion(
    val labelText: String,
    val isDarkLabel: Boolean,
    val dialog: PromotionDialog?,
    val type: PriceDisplayMode?
)
