package app.price

import androidx.compose.ui.graphics.Color

/**
 * Pairs the background a price is drawn on with the color of the price itself.
 */
interface PriceStyle {

    val backgroundColor: Color

    val priceColor: PriceColor
}
