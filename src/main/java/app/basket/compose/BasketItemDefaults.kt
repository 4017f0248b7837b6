package app.basket.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of a basket line: its product image, which also bounds the promotion label below it.
 */
object BasketItemDefaults {
    val imageWidth: Dp = 80.dp
}
