package app.price

import androidx.compose.runtime.Immutable

/**
 * Styles applied to prices (color and size)
 */
@Immutable
data class PricingStyle(
    val color: PriceColor,
    val size: PriceSize,
)
