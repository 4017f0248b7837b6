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
 * fills any field it is not given from ButtonStyleDefaults.
 */
data class ButtonStyle2 private constructor(
    val border: IconProvider?,
    val colors: ButtonColors,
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
            colors: ButtonColors = ButtonStyleDefaults.primaryButtonColors(),
            contentPadding: PaddingValues = ButtonStyleDefaults.getContentPadding(),
            contentSpacing: Dp = ButtonStyleDefaults.getContentSpacing(),
            elevation: ButtonElevation? = ButtonStyleDefaults.elevation(),
            iconSize: Dp = ButtonStyleDefaults.getIconSize(),
            textStyle: TextStyle = ButtonStyleDefaults.getTextStyle(),
            shape: Shape = ButtonStyleDefaults.getShape(),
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
            border: IconProvider? = ButtonStyleDefaults.addToBasketBorder(enabled),
            colors: ButtonColors = ButtonStyleDefaults.addToBasketColors(enabled),
            contentPadding: PaddingValues = ButtonStyleDefaults.getContentPadding(),
            contentSpacing: Dp = ButtonStyleDefaults.getContentSpacing(),
            elevation: ButtonElevation? = ButtonStyleDefaults.elevation(),
            iconSize: Dp = ButtonStyleDefaults.getIconSize(),
            textStyle: TextStyle = ButtonStyleDefaults.getTextStyle(),
            shape: Shape = ButtonStyleDefaults.getShape(),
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
            border: IconProvider? = ButtonStyleDefaults.secondaryButtonOutlinedBorder(),
            colors: ButtonColors = ButtonStyleDefaults.secondaryButtonColors(),
            contentPadding: PaddingValues = ButtonStyleDefaults.getContentPadding(),
            contentSpacing: Dp = ButtonStyleDefaults.getContentSpacing(),
            elevation: ButtonElevation? = ButtonStyleDefaults.elevation(),
            iconSize: Dp = ButtonStyleDefaults.getIconSize(),
            textStyle: TextStyle = ButtonStyleDefaults.getTextStyle(),
            shape: Shape = ButtonStyleDefaults.getShape(),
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
            colors: ButtonColors = ButtonStyleDefaults.tertiaryButtonColors(),
            contentPadding: PaddingValues = ButtonStyleDefaults.getContentPadding(),
            contentSpacing: Dp = ButtonStyleDefaults.getContentSpacing(),
            elevation: ButtonElevation? = ButtonStyleDefaults.elevation(),
            iconSize: Dp = ButtonStyleDefaults.getIconSize(),
            textStyle: TextStyle = ButtonStyleDefaults.getTextStyle(),
            shape: Shape = ButtonStyleDefaults.getShape(),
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
            colors: ButtonColors = ButtonStyleDefaults.secondaryButtonColors(Color.Companion.f()),
            contentPadding: PaddingValues = ButtonStyleDefaults.getContentPadding(),
            contentSpacing: Dp = ButtonStyleDefaults.getContentSpacing(),
            elevation: ButtonElevation? = ButtonStyleDefaults.elevation(),
            iconSize: Dp = ButtonStyleDefaults.getIconSize(),
            textStyle: TextStyle = ButtonStyleDefaults.getTextStyle(),
            shape: Shape = ButtonStyleDefaults.getShape(),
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
