// `ColorProviderKt.ColorProvider(color)` stands in for Glance's
// `ColorProvider(color: Color)` (JVM name ColorProvider-8_81llA, which javac cannot call): the colour
// arrives as the Long bits Java holds for a Color.
@file:JvmName("ColorProviderKt")

package javacompat.glance

import androidx.compose.ui.graphics.Color
import androidx.glance.unit.ColorProvider

fun ColorProvider(color: Long): ColorProvider = ColorProvider(Color(color.toULong()))
