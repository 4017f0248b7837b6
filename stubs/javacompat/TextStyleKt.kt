// copy(style, ...) stands in for Compose's `TextStyle.copy-p1EtxEg$default` (copy with a default
// mask), whose JVM name javac cannot call. Hands the arguments on to that member unchanged.
@file:JvmName("TextStyleKt")

package javacompat

import androidx.compose.ui.text.TextStyle

private val copyWithDefaults = TextStyle::class.java.methods.single { it.name == "copy-p1EtxEg\$default" }

fun copy(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?,
    fontSynthesis: Any?, fontFamily: Any?, fontFeatureSettings: String?, letterSpacing: Long,
    baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?, background: Long,
    textDecoration: Any?, shadow: Any?, drawStyle: Any?, textAlign: Int, textDirection: Int,
    lineHeight: Long, textIndent: Any?, platformStyle: Any?, lineHeightStyle: Any?, lineBreak: Int,
    hyphens: Int, textMotion: Any?, mask: Int, marker: Any?,
): TextStyle = copyWithDefaults.invoke(
    null, style, color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
    fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background,
    textDecoration, shadow, drawStyle, textAlign, textDirection, lineHeight, textIndent,
    platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion, mask, marker,
) as TextStyle

// color(style) = TextStyle.color (JVM name getColor-0d7_KjU, which javac cannot call), as the packed
// value Java code holds a Color as.
fun color(style: TextStyle): Long = style.color.value.toLong()

// TextStyle(color, fontSize, ..., mask, marker) = the TextStyle constructor with a default mask
// (synthetic, which javac cannot call): hands the arguments on to it unchanged.
private val constructorWithDefaults = TextStyle::class.java.declaredConstructors.single {
    it.isSynthetic && it.parameterTypes.map { type -> type.simpleName } == listOf(
        "long", "long", "FontWeight", "FontStyle", "FontSynthesis", "FontFamily", "String", "long",
        "BaselineShift", "TextGeometricTransform", "LocaleList", "long", "TextDecoration", "Shadow",
        "DrawStyle", "int", "int", "long", "TextIndent", "PlatformTextStyle", "LineHeightStyle", "int",
        "int", "TextMotion", "int", "DefaultConstructorMarker",
    )
}

fun TextStyle(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?,
    fontFamily: Any?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
    textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: Any?,
    shadow: Any?, drawStyle: Any?, textAlign: Int, textDirection: Int, lineHeight: Long,
    textIndent: Any?, platformStyle: Any?, lineHeightStyle: Any?, lineBreak: Int, hyphens: Int,
    textMotion: Any?, mask: Int, marker: Any?,
): TextStyle = constructorWithDefaults.newInstance(
    color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
    letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration,
    shadow, drawStyle, textAlign, textDirection, lineHeight, textIndent, platformStyle,
    lineHeightStyle, lineBreak, hyphens, textMotion, mask, marker,
) as TextStyle

// fontSize(style) = TextStyle.fontSize and lineHeight(style) = TextStyle.lineHeight (JVM names
// getFontSize-XSAIIZE and getLineHeight-XSAIIZE, which javac cannot call), as the packed values
// Java code holds a TextUnit as: hand the style on to those getters unchanged.
private val fontSizeGetter = TextStyle::class.java.getMethod("getFontSize-XSAIIZE")
private val lineHeightGetter = TextStyle::class.java.getMethod("getLineHeight-XSAIIZE")

fun fontSize(style: TextStyle): Long = fontSizeGetter.invoke(style) as Long

fun lineHeight(style: TextStyle): Long = lineHeightGetter.invoke(style) as Long
