// Stands in for the minified Java name `TextUnit.b(value)` of Compose's TextUnit.box-impl (a packed
// text size as a TextUnit object), whose JVM name javac cannot call. Hands the value on unchanged.
package javacompat

import androidx.compose.ui.unit.TextUnit as ComposeTextUnit

object TextUnit {
    private val box = ComposeTextUnit::class.java.getMethod("box-impl", Long::class.javaPrimitiveType)

    @JvmStatic fun b(value: Long): Any = box.invoke(null, value)
}
