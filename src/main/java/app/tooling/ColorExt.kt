/*
 * Resolves colours for the current theme. SDUI and ColorState values pick their light or dark
 * variant from AppTheme.isDark. Hex strings are parsed without throwing, and text and accent
 * colours are chosen from a background string.
 */
package app.tooling

import android.graphics.Color as AndroidColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.ColorUtils
import app.compose.tooling.ColorState
import app.theme.AppTheme
import app.theme.Palette as Colors
import com.evsazo.sdui.client.model.SDUIColor
import logging.Logger

@Composable
fun SDUIColor.getColor(): Color? {
    val colorString = if (AppTheme.isDark) dark else light
    return colorString.parseColorOrNull()
}

@Composable
fun ColorState.getColor(): Color? {
    return if (AppTheme.isDark) dark else light
}

@Composable
fun ColorState.getColorOrElse(block: () -> Color): Color {
    return getColor() ?: block()
}

@Composable
fun SDUIColor.getColorString(): String {
    return if (AppTheme.isDark) dark else light
}

@Composable
fun getFontColor(backgroundColor: String): Color {
    // Black text is kept when its contrast against the background is at least 4.5, and white is
    // used otherwise. Unlike parseColorOrNull, parseColor throws on an invalid string.
    return if (ColorUtils.calculateContrast(
            AndroidColor.BLACK,
            AndroidColor.parseColor(backgroundColor),
        ) < 4.5
    ) {
        Color.White
    } else {
        Color.Black
    }
}

fun String.getAccentColor(): Color {
    // This is an exact, case-sensitive match, so "#0000A4" gets the default accent.
    return if (this == "#0000a4") Colors.accentBlue
    else Colors.accent

}

fun String.parseColorOrNull(): Color? {
    if (isEmpty()) {
        return null
    }

    return try {
        Color(AndroidColor.parseColor(this))
    } catch (e: IllegalArgumentException) {
        Logger.warn(e, "Unable to parse color $this")
        null
    }
}

/**
 * [light] while the app shows its light theme, [dark] while it shows the dark one.
 */
@Composable
fun adaptiveColor(light: Color, dark: Color): Color = if (AppTheme.isDark) dark else light
