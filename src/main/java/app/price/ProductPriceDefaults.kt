/*
 * Supplies default price padding and the three colour sets used by ProductPrice. priceColorsFrom
 * maps each PromoPlacement to one builder. Each builder pairs a theme background and text colour
 * with a PriceColor value, all read during composition.
 */
package app.price

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.product.pricing.PromoPlacement
import app.theme.AppTheme

object ProductPriceDefaults {
    private val defaultHorizontalPadding = 8.dp
    private val defaultVerticalPadding = 4.dp

    /**
     * With no arguments this gives 8dp left and right and 4dp top and bottom.
     */
    fun paddingValues(
        horizontal: Dp = defaultHorizontalPadding,
        vertical: Dp = defaultVerticalPadding,
    ) = PaddingValues(horizontal = horizontal, vertical = vertical)

    @Composable
    fun priceColors(): PriceStyle = DefaultProductPriceColors(
        AppTheme.colors.background,
        AppTheme.colors.priceText,
        PriceColor.COMPANION.priceColor(currentComposer, 0),
    )

    @Composable
    fun priceColorsFrom(
        type: PromoPlacement
    ): PriceStyle = when (type) {
        PromoPlacement.DEFAULT -> priceColors()
        PromoPlacement.PROMO -> promoColors()
        PromoPlacement.SELECT -> selectColors()
    }

    @Composable
    fun promoColors(): PriceStyle = DefaultProductPriceColors(
        AppTheme.colors.backgroundHighlight,
        AppTheme.colors.promoText,
        PriceColor.COMPANION.promoPriceColor(currentComposer, 0),
    )

    /**
     * Select shares promoText with promo. It differs only in its background and its PriceColor
     * entry.
     */
    @Composable
    fun selectColors(): PriceStyle = DefaultProductPriceColors(
        AppTheme.colors.selectBackground,
        AppTheme.colors.promoText,
        PriceColor.COMPANION.selectPriceColor(currentComposer, 0),
    )
}
