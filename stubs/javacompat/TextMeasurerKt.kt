// `TextMeasurerKt.measure(measurer, ...)` stands in for Compose's
// `TextMeasurer.measure-xDpz5zY$default` (measure of an AnnotatedString with a default mask), whose
// JVM name javac cannot call. Hands the arguments on to that member unchanged.
@file:JvmName("TextMeasurerKt")

package javacompat

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle

private val measureWithDefaults = TextMeasurer::class.java.methods.single { it.name == "measure-xDpz5zY\$default" }

fun measure(
    measurer: TextMeasurer, text: AnnotatedString, style: TextStyle, overflow: Int, softWrap: Boolean,
    maxLines: Int, placeholders: List<*>?, constraints: Long, layoutDirection: Any?, density: Any?,
    fontFamilyResolver: Any?, skipCache: Boolean, mask: Int, marker: Any?,
): TextLayoutResult = measureWithDefaults.invoke(
    null, measurer, text, style, overflow, softWrap, maxLines, placeholders, constraints,
    layoutDirection, density, fontFamilyResolver, skipCache, mask, marker,
) as TextLayoutResult
