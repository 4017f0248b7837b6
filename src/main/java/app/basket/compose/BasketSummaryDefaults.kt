package app.basket.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

/**
 * Text styles of the basket summary's rows (the Kotlin form of the compiled BasketSummaryDefaults).
 */
object BasketSummaryDefaults {

    /** The theme's body text at 14 sp. */
    val textStyle: TextStyle
        @Composable get() = AppTheme.typography.body.copy(fontSize = 14.sp)

    /** Builds on [textStyle], so a change to the base size carries over here. */
    val semiBoldTextStyle: TextStyle
        @Composable get() = textStyle.copy(color = AppTheme.colors.textEmphasis, fontWeight = FontWeight.SemiBold)

    /** Colour and weight of the theme's select label; size and the rest from [textStyle]. */
    val selectTextStyle: TextStyle
        @Composable get() = textStyle.copy(
            color = AppTheme.typography.selectLabel.color,
            fontWeight = AppTheme.typography.selectLabel.fontWeight,
        )
}
