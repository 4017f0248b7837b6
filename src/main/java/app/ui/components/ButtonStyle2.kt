package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * The constructor is private, so instances are built through the companion factories. Each factory
 * fills any field it is not given from AppButtonDefaults.
 */
data class ButtonStyle2 private constructor(
    val border: IconProvider?,
    val colors: AppButtonColors,
    val contentPadding: PaddingValues,
    val contentSpacing: Dp,
    val elevation: ButtonElevation?,
    val iconSize: Dp,
    val textStyle: TextStyle,
    val shape: Shape
) {
    companion object {
        @Composable
        fun primaryButton(
            border: IconProvider? = null,
            colors: AppButtonColors = AppButtonDefaults.primaryButtonColors(),
            contentPadding: PaddingValues = AppButtonDefaults.contentPadding,
            contentSpacing: Dp = AppButtonDefaults.contentSpacing,
            elevation: ButtonElevation? = AppButtonDefaults.elevation(),
            iconSize: Dp = AppButtonDefaults.iconSize,
            textStyle: TextStyle = AppButtonDefaults.textStyle,
            shape: Shape = AppButtonDefaults.shape,
        ) = ButtonStyle2(
            border = border,
            colors = colors,
            contentPadding = contentPadding,
            contentSpacing = contentSpacing,
            elevation = elevation,
            iconSize = iconSize
        ,
            textStyle = textStyle,
            shape = shape
        )

        /**
         * enabled defaults to false, so a call with no arguments yields the disabled border and
         * colors. enabled only feeds the border and colors defaults. If either is passed
         * explicitly, enabled has no effect on it.
         */
        @Composable
        fun addToBasketStyle(
            enabled: Boolean = false,
            border: IconProvider? = AppButtonDefaults.addToBasketBorder(enabled),
            colors: AppButtonColors = AppButtonDefaults.addToBasketColors(enabled),
            contentPadding: PaddingValues = AppButtonDefaults.contentPadding,
            contentSpacing: Dp = AppButtonDefaults.contentSpacing,
            elevation: ButtonElevation? = AppButtonDefaults.elevation(),
            iconSize: Dp = AppButtonDefaults.iconSize,
            textStyle: TextStyle = AppButtonDefaults.textStyle,
            shape: Shape = AppButtonDefaults.shape,
        ) = ButtonStyle2(
            border = border,
            colors = colors,
            contentPadding = contentPadding,
            contentSpacing = contentSpacing,
            elevation = elevation,
            iconSize = iconSize,
            textStyle = textStyle,
            shape = shape
        )

        /**
         * This is the only factory whose default border does not depend on a flag. primaryButton,
         * tertiaryButton and textButtonStyle default to no border.
         */
        @Composable
        fun secondaryButton(
            border: IconProvider? = AppButtonDefaults.secondaryButtonOutlinedBorder(),
            colors: AppButtonColors = AppButtonDefaults.secondaryButtonColors(),
            contentPadding: PaddingValues = AppButtonDefaults.contentPadding,
            contentSpacing: Dp = AppButtonDefaults.contentSpacing,
            elevation: ButtonElevation? = AppButtonDefaults.elevation(),
            iconSize: Dp = AppButtonDefaults.iconSize,
            textStyle: TextStyle = AppButtonDefaults.textStyle,
            shape: Shape = AppButtonDefaults.shape,
        ) = ButtonStyle2(
            border = border,
            colors = colors,
            contentPadding = contentPadding,
            contentSpacing = contentSpacing,
            elevation = elevation,
            iconSize = iconSize
        ,
            textStyle = textStyle,
            shape = shape
        )

        /**
         * This has the same defaults as primaryButton except colors.
         */
        @Composable
        fun tertiaryButton(
            border: IconProvider? = null,
            colors: AppButtonColors = AppButtonDefaults.tertiaryButtonColors(),
            contentPadding: PaddingValues = AppButtonDefaults.contentPadding,
            contentSpacing: Dp = AppButtonDefaults.contentSpacing,
            elevation: ButtonElevation? = AppButtonDefaults.elevation(),
            iconSize: Dp = AppButtonDefaults.iconSize,
            textStyle: TextStyle = AppButtonDefaults.textStyle,
            shape: Shape = AppButtonDefaults.shape,
        ) = ButtonStyle2(
            border = border,
            colors = colors,
            contentPadding = contentPadding,
            contentSpacing = contentSpacing,
            elevation = elevation,
            iconSize = iconSize,
            textStyle = textStyle,
            shape = shape
        )

        /**
         * This reuses the secondary color set with an explicit argument but, unlike
         * secondaryButton, has no border by default.
         */
        @Composable
        fun textButtonStyle(
            border: IconProvider? = null,
            colors: AppButtonColors = AppButtonDefaults.secondaryButtonColors(Color.White),
            contentPadding: PaddingValues = AppButtonDefaults.contentPadding,
            contentSpacing: Dp = AppButtonDefaults.contentSpacing,
            elevation: ButtonElevation? = AppButtonDefaults.elevation(),
            iconSize: Dp = AppButtonDefaults.iconSize,
            textStyle: TextStyle = AppButtonDefaults.textStyle,
            shape: Shape = AppButtonDefaults.shape,
        ) = ButtonStyle2(
            border = border,
            colors = colors,
            contentPadding = contentPadding,
            contentSpacing = contentSpacing,
            elevation = elevation,
            iconSize = iconSize,
            textStyle = textStyle,
            shape = shape
        )
    }
}
