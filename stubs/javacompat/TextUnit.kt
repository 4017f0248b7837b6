// `TextUnit.box(value)` stands in for Compose's TextUnit.box-impl (a packed text size as a TextUnit
// object), whose JVM name javac cannot call. Hands the value on unchanged.
package javacompat

import androidx.compose.ui.unit.TextUnit as ComposeTextUnit

object TextUnit {
    private val boxImpl = ComposeTextUnit::class.java.getMethod("box-impl", Long::class.javaPrimitiveType)

    @JvmStatic fun box(value: Long): Any = boxImpl.invoke(null, value)

    // TextUnit.unbox(value) = TextUnit.unbox-impl (the packed value of a TextUnit object), whose JVM
    // name javac cannot call. Takes the TextUnit object as Java holds it and hands it on unchanged.
    private val unboxImpl = ComposeTextUnit::class.java.getMethod("unbox-impl")

    @JvmStatic fun unbox(value: Any): Long = unboxImpl.invoke(value) as Long
}
