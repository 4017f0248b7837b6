// `ColorKt.toArgb(color)` stands in for Compose's `Color.toArgb()` (JVM name toArgb-8_81llA, which
// javac cannot call): the colour, held by Java as its packed value, as an ARGB int.
@file:JvmName("ColorKt")

package javacompat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
