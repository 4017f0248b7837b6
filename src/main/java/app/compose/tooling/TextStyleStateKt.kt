package app.compose.tooling

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.tooling.getColor

/**
 * A null state returns the style unchanged. Otherwise each null field of the state falls back to
 * the style's own value; a new style is built rather than copied, so properties not taken over
 * (colour, size, weight, family, line height, platform style) reset to TextStyle defaults.
 * Kotlin form of `TextStateKt.toStyle`, which Kotlin callers cannot call as a composable.
 */
@Composable
fun TextStyleState?.toStyle(base: TextStyle = LocalTextStyle.current): TextStyle {
    if (this == null) return base
    val themeColor = color?.getColor()
    return TextStyle(
        color = themeColor ?: base.color,
        fontSize = fontSize ?: base.fontSize,
        fontWeight = fontWeight ?: base.fontWeight,
        fontFamily = fontFamily ?: base.fontFamily,
        lineHeight = base.lineHeight,
        platformStyle = base.platformStyle,
    )
}
