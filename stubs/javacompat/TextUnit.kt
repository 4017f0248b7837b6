// Stands in for the minified Java name `TextUnit.b(value)` of Compose's TextUnit.box-impl (a packed
// text size as a TextUnit object), whose JVM name javac cannot call. Hands the value on unchanged.
package javacompat

import androidx.compose.ui.unit.TextUnit as ComposeTextUnit

object TextUnit {
    private val box = ComposeTextUnit::class.java.getMethod("box-impl", Long::class.javaPrimitiveType)

    @JvmStatic fun b(value: Long): Any = box.invoke(null, value)

    // TextUnit.l() = TextUnit.unbox-impl (the packed value of a TextUnit object), whose JVM name javac
    // cannot call. Takes the TextUnit object as Java holds it and hands it on unchanged.
    private val unbox = ComposeTextUnit::class.java.getMethod("unbox-impl")

    @JvmStatic fun l(value: Any): Long = unbox.invoke(value) as Long
}
