// Stands in for Glance's TextStyle constructor called with its default mask
// (color, fontSize, fontWeight, fontStyle, textAlign, textDecoration, fontFamily, mask, marker), which
// javac cannot call: it takes value classes. Size, weight and alignment arrive boxed, as Java holds
// them; a bit set in the mask leaves that argument at its default (null).
@file:JvmName("TextStyleKt")

package javacompat.glance

import androidx.compose.ui.unit.TextUnit
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

fun TextStyle(
    color: ColorProvider?, fontSize: Any?, fontWeight: Any?, fontStyle: Any?, textAlign: Any?,
    textDecoration: Any?, fontFamily: Any?, mask: Int, marker: Any?,
): TextStyle = TextStyle(
    color,
    if (mask and 2 != 0) null else fontSize as TextUnit?,
    if (mask and 4 != 0) null else fontWeight as FontWeight?,
    if (mask and 16 != 0) null else textAlign as TextAlign?,
)
