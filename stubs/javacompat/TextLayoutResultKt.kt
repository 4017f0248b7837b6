// `TextLayoutResultKt.size(result)` stands in for Compose's `TextLayoutResult.size` (JVM name
// getSize-YbymL2g, which javac cannot call), as the packed IntSize a Java caller holds.
@file:JvmName("TextLayoutResultKt")

package javacompat

import androidx.compose.ui.text.TextLayoutResult

private val getSize = TextLayoutResult::class.java.getMethod("getSize-YbymL2g")

fun size(result: TextLayoutResult): Long = getSize.invoke(result) as Long
