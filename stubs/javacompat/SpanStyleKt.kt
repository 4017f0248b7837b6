// Stands in for Compose's SpanStyle constructor called with a default mask (the synthetic
// SpanStyle(color, fontSize, ..., platformStyle, drawStyle, int, DefaultConstructorMarker), which takes
// value classes as longs and which javac cannot call). Hands the arguments on to it unchanged.
@file:JvmName("SpanStyleKt")

package javacompat

import androidx.compose.ui.text.SpanStyle

private val constructorWithDefaults = SpanStyle::class.java.constructors.single {
    it.parameterCount == 18 && it.parameterTypes[0] == Long::class.javaPrimitiveType
}

fun SpanStyle(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?,
    fontFamily: Any?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
    textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: Any?,
    shadow: Any?, platformStyle: Any?, drawStyle: Any?, mask: Int, marker: Any?,
): SpanStyle = constructorWithDefaults.newInstance(
    color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
    letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration,
    shadow, platformStyle, drawStyle, mask, marker,
) as SpanStyle
