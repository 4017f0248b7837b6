/*
 * Pairs a background colour with a price colour to serve as a PriceStyle.
 */
package app.price

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
internal data class DefaultProductPriceColors(
    override val backgroundColor: Color,
    private val labelColor: Color,
    override val priceColor: PriceColor,
) : PriceStyle
