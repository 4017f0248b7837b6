// Stands in for the minified Java name of androidx.compose.foundation.layout.SizeKt's
// `Modifier.size(Dp)` (JVM name size-3ABfNKs, which javac cannot call): u(modifier, size); and
// o(modifier, size), `Modifier.requiredSize(Dp)`: its caller sizes a square icon, and size is `u`.
@file:JvmName("SizeKt")

package javacompat

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun u(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

fun o(modifier: Modifier, size: Float): Modifier = modifier.requiredSize(Dp(size))
