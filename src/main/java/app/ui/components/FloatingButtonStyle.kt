package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.Dimens

/**
 * Getters are composable so an implementation can read theme values, such as Dimens, when the
 * style is used.
 */
sealed interface FloatingButtonStyle {
    @get:Composable
    val size: Dp

    @get:Composable
    val colors: IconColors

    @get:Composable
    val iconPadding: Dp

    companion object {
        @Composable
        fun defaultClickableStyle(
            colors: IconColors = IconColorsDefaults.secondaryColors(),
            size: Dp = 40.dp,
            iconPadding: Dp = Dimens.spacing.iconPadding,
            onClick: () -> Unit
        ): FloatingButtonStyle = ClickableButtonStyle(colors, size, iconPadding, onClick)

        /**
         * The checkable default is smaller than the clickable one: 32dp with 6dp padding, against
         * 40dp with the theme's icon padding.
         */
        @Composable
        fun defaultCheckableStyle(
            colors: IconColors = IconColorsDefaults.primaryColors(),
            size: Dp = 32.dp,
            iconPadding: Dp = 6.dp,
            onCheckedChange: (Boolean) -> Unit,
        ): FloatingButtonStyle = CheckableButtonStyle(colors, size, iconPadding, onCheckedChange)
    }
}
