package app.price

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

object PriceDefaults {

    /**
     * Takes the theme's body style and overrides its font size and weight. Every other body
     * property is kept.
     */
    @Composable
    fun extraSmallTextStyle(): TextStyle =
        // Same line height input as smallTextStyle, so both styles share one line height.
        AppTheme.textStyles.body.copy(fontSize = 12.sp, fontWeight = FontWeight.Medium, lineHeight = 16.sp)

    /**
     * Returns the theme's bodyMedium style unchanged, so theme edits show up here directly.
     */
    @Composable
    fun mediumTextStyle(): TextStyle = AppTheme.textStyles.bodyMedium

    /**
     * Takes the body style and overrides font size and line height, both built from 16. Font
     * weight stays that of body.
     */
    @Composable
    fun smallTextStyle(): TextStyle = AppTheme.textStyles.body.copy(fontSize = 16.sp, lineHeight = 16.sp)
}
