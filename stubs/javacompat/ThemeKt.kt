// Stands in for app.theme3's `withAlpha10(color)` (ThemeKt.kt, out of the build), which javac could
// not call: it takes a Color, held by Java as its packed value. The colour at 10% alpha.
@file:JvmName("ThemeKt")

package javacompat

import androidx.compose.ui.graphics.Color

fun withAlpha10(color: Long): Long = Color(color.toULong()).copy(alpha = 0.1f).value.toLong()

// withAlpha32(color) stands in for app.theme3's `withAlpha32(color)` in the same way: the colour with
// its alpha replaced by 32% (not scaled).
fun withAlpha32(color: Long): Long = Color(color.toULong()).copy(alpha = 0.32f).value.toLong()
