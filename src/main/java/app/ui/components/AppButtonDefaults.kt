package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The button defaults as Kotlin callers name them. Each member hands on to the compiled
 * BolButtonDefaults (Java), passing the composer; a colour or border left out (Unspecified, null)
 * sets its bit in the defaults mask, so the theme's value is taken.
 */
object AppButtonDefaults {
    private val defaults = BolButtonDefaults.INSTANCE

    val textStyle: TextStyle
        @Composable get() = defaults.getTextStyle(currentComposer, 0)

    val contentSpacing: Dp
        @Composable get() = Dp(defaults.getContentSpacing(currentComposer, 0))

    val shape: Shape
        @Composable get() = defaults.getShape(currentComposer, 0)

    val contentPadding: PaddingValues
        @Composable get() = defaults.getContentPadding(currentComposer, 0)

    /** The size of a button's start and end icons. */
    val iconSize: Dp = 24.dp

    @Composable
    fun elevation(
        defaultElevation: Dp = 0.dp,
        pressedElevation: Dp = 0.dp,
        disabledElevation: Dp = 0.dp,
        hoveredElevation: Dp = 0.dp,
        focusedElevation: Dp = 0.dp,
    ): ButtonElevation = defaults.elevation(
        defaultElevation.value, pressedElevation.value, disabledElevation.value,
        hoveredElevation.value, focusedElevation.value, currentComposer, 0, 0,
    )

    @Composable
    fun primaryButtonColors(
        background: Color = Color.Unspecified,
        content: Color = Color.Unspecified,
        disabledBackground: Color = Color.Unspecified,
        disabledContent: Color = Color.Unspecified,
    ): AppButtonColors = defaults.primaryButtonColors(
        background.packed, content.packed, disabledBackground.packed, disabledContent.packed,
        currentComposer, 0, mask(background.packed, content.packed, disabledBackground.packed, disabledContent.packed),
    )

    @Composable
    fun secondaryButtonColors(
        background: Color = Color.Unspecified,
        content: Color = Color.Unspecified,
        disabledBackground: Color = Color.Unspecified,
        disabledContent: Color = Color.Unspecified,
    ): AppButtonColors = defaults.secondaryButtonColors(
        background.packed, content.packed, disabledBackground.packed, disabledContent.packed,
        currentComposer, 0, mask(background.packed, content.packed, disabledBackground.packed, disabledContent.packed),
    )

    @Composable
    fun tertiaryButtonColors(
        background: Color = Color.Unspecified,
        content: Color = Color.Unspecified,
        disabledBackground: Color = Color.Unspecified,
        disabledContent: Color = Color.Unspecified,
    ): AppButtonColors = defaults.tertiaryButtonColors(
        background.packed, content.packed, disabledBackground.packed, disabledContent.packed,
        currentComposer, 0, mask(background.packed, content.packed, disabledBackground.packed, disabledContent.packed),
    )

    @Composable
    fun addToBasketColors(
        checked: Boolean = false,
        background: Color = Color.Unspecified,
        content: Color = Color.Unspecified,
        disabledBackground: Color = Color.Unspecified,
        disabledContent: Color = Color.Unspecified,
        checkedContent: Color? = null,
        checkedBackground: Color? = null,
    ): AppButtonColors = defaults.addToBasketColors(
        checked, background.packed, content.packed, disabledBackground.packed, disabledContent.packed,
        checkedContent, checkedBackground, currentComposer, 0,
        mask(background.packed, content.packed, disabledBackground.packed, disabledContent.packed) shl 1 or
            (if (checkedContent == null) 32 else 0) or (if (checkedBackground == null) 64 else 0),
    )

    @Composable
    fun addToBasketBorder(
        checked: Boolean = false,
        border: BorderStroke? = null,
        disabledBorder: BorderStroke? = null,
        checkedBorder: BorderStroke? = null,
    ): IconProvider = defaults.addToBasketBorder(
        checked, border, disabledBorder, checkedBorder, currentComposer, 0,
        (if (border == null) 2 else 0) or (if (disabledBorder == null) 4 else 0) or
            (if (checkedBorder == null) 8 else 0),
    )

    @Composable
    fun secondaryButtonOutlinedBorder(
        border: BorderStroke? = null,
        disabledBorder: BorderStroke? = null,
    ): IconProvider = defaults.secondaryButtonOutlinedBorder(
        border, disabledBorder, currentComposer, 0,
        (if (border == null) 1 else 0) or (if (disabledBorder == null) 2 else 0),
    )

    private val Color.packed: Long get() = value.toLong()

    private fun mask(vararg colors: Long): Int =
        colors.foldIndexed(0) { i, mask, color -> if (color == Color.Unspecified.packed) mask or (1 shl i) else mask }
}
