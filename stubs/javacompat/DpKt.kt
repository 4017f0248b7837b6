// Stands in for the minified Java name `DpKt.b(width, height)` of Compose's `DpSize(width, height)`
// (JVM name DpSize-YgX7TsA, which javac cannot call): the size, as Java holds it, packed in a long.
@file:JvmName("DpKt")

package javacompat

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

@JvmName("b")
fun dpSize(width: Float, height: Float): DpSize = DpSize(Dp(width), Dp(height))
