// `IntSizeKt.width(size)` stands in for Compose's `IntSize.width` on a packed IntSize (JVM name
// getWidth-impl, which javac cannot call).
@file:JvmName("IntSizeKt")

package javacompat

import androidx.compose.ui.unit.IntSize

private val getWidth = IntSize::class.java.getMethod("getWidth-impl", Long::class.javaPrimitiveType)

fun width(size: Long): Int = getWidth.invoke(null, size) as Int
