// `BorderStrokeKt.BorderStroke(width, color)` stands in for Compose's
// `BorderStroke(width: Dp, color: Color)` (JVM name BorderStroke-cXLIe8U, which javac cannot call).
@file:JvmName("BorderStrokeKt")

package javacompat

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

fun BorderStroke(width: Float, color: Long): BorderStroke = BorderStroke(Dp(width), Color(color.toULong()))
