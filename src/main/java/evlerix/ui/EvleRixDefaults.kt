/*
 * Holds the shared styling values for deal screens. The text styles are @Composable getters that
 * build a new TextStyle on each read, so they can only be read during composition. contentPadding
 * likewise reads the theme's window size to choose its values.
 */
package evlerix.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.FontFamilies
import app.theme.Palette as Colors
import model.DealType

/**
 * Colors, text styles and paddings shared by the day deal screens.
 */
public object EvleRixDefaults {
    /**
     * A fixed 240dp width limit exposed for callers.
     */
    public val maxWidth: Dp = 240.dp

    /** Accent color of the given deal type. */
    public fun dealTypeColor(dealType: DealType): Color =
        when (dealType) {
            DealType.DAY_DEAL -> Colors.evleRix
            DealType.PRICE_ALARM -> Colors.priceAlarm
        }

    public val TitleTextStyle: TextStyle
        @Composable get() =
            TextStyle(
                color = Colors.titleText,
                fontFamily = FontFamilies.heading,
                fontSize = 30.sp,
                fontWeight = FontWeight.Light,
            )

    public val SubtitleTextStyle: TextStyle
        @Composable get() =
            TextStyle(
                color = Colors.subtitleText,
                fontFamily = FontFamilies.heading,
                fontSize = 22.sp,
                fontWeight = FontWeight.Light,
            )

    /**
     * The timer shares the title's color and heading font but is bold at 24sp instead of light at
     * 30sp.
     */
    public val TimerTextStyle: TextStyle
        @Composable get() =
            TextStyle(
                color = Colors.titleText,
                fontFamily = FontFamilies.heading,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
            )

    public val DisclaimerTextStyle: TextStyle
        @Composable get() =
            TextStyle(
                color = Colors.disclaimerText,
                fontFamily = FontFamilies.body,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )

    @Composable
    public fun contentPadding(): PaddingValues =
        if (AppTheme.windowSize.isTablet) {
            PaddingValues(horizontal = 24.dp, vertical = 32.dp)
        } else {
            PaddingValues(horizontal = 24.dp, vertical = 24.dp)
        }
}
