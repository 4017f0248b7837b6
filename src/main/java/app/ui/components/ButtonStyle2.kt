/*
 * Builds immutable button appearance bundles for Compose. Each companion factory is a composable
 * that gathers border, colors, padding, spacing, elevation, icon size, text style and shape into
 * one ButtonStyle2. Every argument a caller leaves out is filled by a call on
 * AppButtonDefaults.INSTANCE, and several of those calls take currentComposer, so the factories
 * can only be called during composition. The five factories differ only in the defaults they pick
 * for border and colors. Padding, spacing, elevation, icon size, text style and shape use the same
 * default calls in all of them, and two styles built from equal values compare equal as data class
 * instances.
 */
package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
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
    /**
     * Kotlin evaluates a default expression only when its argument is omitted, and it does so left
     * to right in parameter order. A caller that passes its own colors therefore skips the
     * AppButtonDefaults colors call entirely, and the same holds for every other parameter.
     */
    companion object {
        /**
         * The primary style has no border by default. Its colors come from primaryButtonColors,
         * with all four color arguments passed as 0L.
         */
        @Composable
        fun primaryButton(
            border: IconProvider? = null,
            colors: AppButtonColors = AppButtonDefaults.INSTANCE.primaryButtonColors(0L, 0L, 0L, 0L, currentComposer, 0, 15),
            contentPadding: PaddingValues = AppButtonDefaults.INSTANCE.getContentPadding(currentComposer, 0),
            contentSpacing: Dp = Dp(AppButtonDefaults.INSTANCE.getContentSpacing(currentComposer, 0)),
            elevation: ButtonElevation? = AppButtonDefaults.INSTANCE.elevation(0f, 0f, 0f, 0f, 0f, currentComposer, 0, 31),
            iconSize: Dp = Dp(AppButtonDefaults.INSTANCE.elevation),
            textStyle: TextStyle = AppButtonDefaults.INSTANCE.getTextStyle(currentComposer, 0),
            shape: Shape = AppButtonDefaults.INSTANCE.getShape(currentComposer, 0),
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
         * enabled is declared first because the border and colors defaults below read it, and a
         * Kotlin default can only refer to parameters declared before it. If a caller passes
         * enabled together with its own colors, the passed colors win and enabled only reaches the
         * border default. Unlike the primary and tertiary factories, this one yields a non-null
         * border when none is given.
         */
        @Composable
        fun addToBasketStyle(
            enabled: Boolean = false,
            border: IconProvider? = AppButtonDefaults.INSTANCE.addToBasketBorder(enabled, null, null, null, currentComposer, 0, 14),
            colors: AppButtonColors = AppButtonDefaults.INSTANCE.addToBasketColors(enabled, 0L, 0L, 0L, 0L, null, null, currentComposer, 0, 126),
            contentPadding: PaddingValues = AppButtonDefaults.INSTANCE.getContentPadding(currentComposer, 0),
            contentSpacing: Dp = Dp(AppButtonDefaults.INSTANCE.getContentSpacing(currentComposer, 0)),
            elevation: ButtonElevation? = AppButtonDefaults.INSTANCE.elevation(0f, 0f, 0f, 0f, 0f, currentComposer, 0, 31),
            iconSize: Dp = Dp(AppButtonDefaults.INSTANCE.elevation),
            textStyle: TextStyle = AppButtonDefaults.INSTANCE.getTextStyle(currentComposer, 0),
            shape: Shape = AppButtonDefaults.INSTANCE.getShape(currentComposer, 0),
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
         * This is the only factory whose default border comes from secondaryButtonOutlinedBorder.
         * Its colors come from secondaryButtonColors with four 0L color arguments, the same source
         * that textButtonStyle calls with different arguments.
         */
        @Composable
        fun secondaryButton(
            border: IconProvider? = AppButtonDefaults.INSTANCE.secondaryButtonOutlinedBorder(null, null, currentComposer, 0, 3),
            colors: AppButtonColors = AppButtonDefaults.INSTANCE.secondaryButtonColors(0L, 0L, 0L, 0L, currentComposer, 0, 15),
            contentPadding: PaddingValues = AppButtonDefaults.INSTANCE.getContentPadding(currentComposer, 0),
            contentSpacing: Dp = Dp(AppButtonDefaults.INSTANCE.getContentSpacing(currentComposer, 0)),
            elevation: ButtonElevation? = AppButtonDefaults.INSTANCE.elevation(0f, 0f, 0f, 0f, 0f, currentComposer, 0, 31),
            iconSize: Dp = Dp(AppButtonDefaults.INSTANCE.elevation),
            textStyle: TextStyle = AppButtonDefaults.INSTANCE.getTextStyle(currentComposer, 0),
            shape: Shape = AppButtonDefaults.INSTANCE.getShape(currentComposer, 0),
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
         * The tertiary style follows the primary factory's pattern, with a null border and four 0L
         * color arguments. It differs only in taking its colors from tertiaryButtonColors.
         */
        @Composable
        fun tertiaryButton(
            border: IconProvider? = null,
            colors: AppButtonColors = AppButtonDefaults.INSTANCE.tertiaryButtonColors(0L, 0L, 0L, 0L, currentComposer, 0, 15),
            contentPadding: PaddingValues = AppButtonDefaults.INSTANCE.getContentPadding(currentComposer, 0),
            contentSpacing: Dp = Dp(AppButtonDefaults.INSTANCE.getContentSpacing(currentComposer, 0)),
            elevation: ButtonElevation? = AppButtonDefaults.INSTANCE.elevation(0f, 0f, 0f, 0f, 0f, currentComposer, 0, 31),
            iconSize: Dp = Dp(AppButtonDefaults.INSTANCE.elevation),
            textStyle: TextStyle = AppButtonDefaults.INSTANCE.getTextStyle(currentComposer, 0),
            shape: Shape = AppButtonDefaults.INSTANCE.getShape(currentComposer, 0),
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
         * This factory reuses secondaryButtonColors but passes the packed bits of Color.White,
         * converted from ULong to Long, as the first color argument, where secondaryButton passes
         * 0L. Its last integer argument is 14 rather than 15, and it has no default border. The
         * result therefore differs from secondaryButton in that first color and in the border.
         */
        @Composable
        fun textButtonStyle(
            border: IconProvider? = null,
            colors: AppButtonColors = AppButtonDefaults.INSTANCE.secondaryButtonColors(Color.White.value.toLong(), 0L, 0L, 0L, currentComposer, 0, 14),
            contentPadding: PaddingValues = AppButtonDefaults.INSTANCE.getContentPadding(currentComposer, 0),
            contentSpacing: Dp = Dp(AppButtonDefaults.INSTANCE.getContentSpacing(currentComposer, 0)),
            elevation: ButtonElevation? = AppButtonDefaults.INSTANCE.elevation(0f, 0f, 0f, 0f, 0f, currentComposer, 0, 31),
            iconSize: Dp = Dp(AppButtonDefaults.INSTANCE.elevation),
            textStyle: TextStyle = AppButtonDefaults.INSTANCE.getTextStyle(currentComposer, 0),
            shape: Shape = AppButtonDefaults.INSTANCE.getShape(currentComposer, 0),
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
