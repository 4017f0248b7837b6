// Stands in for androidx.compose.foundation.layout.SizeKt's `Modifier.size(Dp)` (JVM name
// size-3ABfNKs, which javac cannot call): size(modifier, size); and requiredSize(modifier, size),
// `Modifier.requiredSize(Dp)`, for its caller that sizes a square icon.
@file:JvmName("SizeKt")

package javacompat

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

fun requiredSize(modifier: Modifier, size: Float): Modifier = modifier.requiredSize(Dp(size))
