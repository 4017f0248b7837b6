package app.price

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/**
 * Source of the color a price is drawn in. The factories below build one from the current
 * AppTheme.
 */
interface PriceColor {

    val color: Color

    companion object {
        /**
         * Call this only during composition, because the theme is read there. Each call returns
         * a new object.
         */
        @Composable
        fun priceColor(): PriceColor = DefaultPriceColor(AppTheme.colors.price)

        /**
         * Same pattern as priceColor, but uses the accent of the promo colors.
         */
        @Composable
        fun promoPriceColor(): PriceColor = DefaultPriceColor(AppTheme.colors.promoText)

        /**
         * Uses the color of the lighter select-color variant instead of a price color.
         */
        @Composable
        fun selectPriceColor(): PriceColor = DefaultPriceColor(AppTheme.colors.selectContent)
    }
}
