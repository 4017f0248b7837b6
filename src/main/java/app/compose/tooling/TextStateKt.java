/*
 * Turns an optional TextStyleState into a Compose TextStyle during composition. toStyle starts
 * from the passed base style or the current local text style, then overrides color, font family,
 * font weight and font size wherever the state supplies a value. It keeps the base's line height
 * and platform style. The replaceable group start and end calls must stay paired around the work
 * so the composer's slot table keeps its shape.
 */
package app.compose.tooling;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnit;

import androidx.compose.material.TextKt;

import app.tooling.ColorExtKt;

public abstract class TextStateKt {
    /**
     * Bit 0 of defaultMask marks base as omitted, and changed is only forwarded to tracing. A null
     * state returns the starting style unchanged.
     */
    public static final TextStyle toStyle(TextStyleState textStyleState, TextStyle base, Composer composer, int changed, int defaultMask) {
        composer.startReplaceableGroup(999518400);
        TextStyle style;
        // without an explicit base the current local text style is used
        if ((defaultMask & 1) != 0) {
            style = composer.consume(TextKt.getLocalTextStyle());
        } else {
            style = base;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(999518400, changed, -1, "com.example.shop.compose.tooling.state.toStyle (TextState.kt:27)");
        }
        if (textStyleState != null) {
            ColorState colorState = textStyleState.getColor();
            Color themeColor;
            if (colorState == null) {
                themeColor = null;
            } else {
                // A color state is resolved through the theme, which is why the composer is passed
                // along.
                themeColor = ColorExtKt.getColor(colorState, composer, 0);
            }
            long color = themeColor != null ? javacompat.Color.unbox(themeColor) : javacompat.TextStyleKt.color(style);
            FontFamily fontFamily = textStyleState.getFontFamily();
            FontFamily resolvedFontFamily = fontFamily == null ? style.getFontFamily() : fontFamily;
            FontWeight fontWeight = textStyleState.getFontWeight();
            FontWeight resolvedFontWeight = fontWeight == null ? style.getFontWeight() : fontWeight;
            TextUnit fontSize = textStyleState.getFontSize();
            long resolvedFontSize = fontSize != null ? javacompat.TextUnit.unbox(fontSize) : javacompat.TextStyleKt.fontSize(style);
            long lineHeight = javacompat.TextStyleKt.lineHeight(style);
            PlatformTextStyle platformStyle = style.getPlatformStyle();
            // Only color, size, weight, family, line height and platform style are passed in and
            // the rest take their defaults, so no other base attribute reaches the result.
            style = javacompat.TextStyleKt.TextStyle(color, resolvedFontSize, resolvedFontWeight, null, null, resolvedFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, platformStyle, null, 0, 0, null, 16121816, null);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return style;
    }
}
