// Stands in for androidx.compose.foundation.BackgroundKt's `Modifier.background(Color, Shape)` (JVM
// names background-bw27NRU and its $default, which javac cannot call): background(modifier, color,
// shape), and background(...) with the default mask (bit 2: no shape given).
@file:JvmName("BackgroundKt")

package javacompat

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
    modifier.background(Color(color.toULong()), shape)

fun background(modifier: Modifier, color: Long, shape: Shape?, mask: Int, marker: Any?): Modifier =
    modifier.background(Color(color.toULong()), if (mask and 2 != 0) RectangleShape else shape!!)
