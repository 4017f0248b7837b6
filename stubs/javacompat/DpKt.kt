// `DpKt.DpSize(width, height)` stands in for Compose's `DpSize(width, height)` (JVM name
// DpSize-YgX7TsA, which javac cannot call): the size, as Java holds it, packed in a long.
@file:JvmName("DpKt")

package javacompat

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

@JvmName("DpSize")
fun DpSize(width: Float, height: Float): DpSize = DpSize(Dp(width), Dp(height))
