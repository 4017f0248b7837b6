/*
 * Describes a floating button's size, colours and icon padding. Composable factories build either
 * a clickable or a checkable style.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.theme.AppTheme

/**
 * The factories below are composable, so their defaults read theme values, such as the spacing,
 * when the style is made.
 */
sealed interface FloatingButtonStyle {
    val size: Dp

    val colors: IconColors

    val iconPadding: Dp

    /**
     * The clickable default is 40.dp with secondary colours and the theme's icon padding. The
     * checkable default is 32.dp with primary colours and a fixed 6.dp padding. Both return the
     * sealed interface type.
     */
    companion object {
        @Composable
        fun defaultClickableStyle(
            colors: IconColors = IconColorsDefaults.INSTANCE.secondaryColors(0L, 0L, 0L, 0L, 0L, 0L, null, null, null, currentComposer, 0, 511),
            size: Dp = 40.dp,
            iconPadding: Dp = AppTheme.spacing.iconPadding,
            onClick: () -> Unit
        ): FloatingButtonStyle = ClickableButtonStyle(colors, size, iconPadding, onClick)

        @Composable
        fun defaultCheckableStyle(
            colors: IconColors = IconColorsDefaults.INSTANCE.primaryColors(0L, 0L, 0L, 0L, 0L, 0L, currentComposer, 0, 63),
            size: Dp = 32.dp,
            iconPadding: Dp = 6.dp,
            onCheckedChange: (Boolean) -> Unit,
        ): FloatingButtonStyle = CheckableButtonStyle(colors, size, iconPadding, onCheckedChange)
    }
}
