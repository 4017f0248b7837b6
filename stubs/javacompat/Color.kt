// Stands in for Compose's Color.Companion colours (`Color.Companion.black()`, `Color.Companion.white()`,
// ...), whose JVM names (getBlack-0d7_KjU, ...) javac cannot call. Each gives the colour's packed
// value, as Java code holds a Color. Which colour each caller takes comes from how it uses it: black
// (icon fills, text), white (light status bar, top bar and button backgrounds), unspecified (festive
// icons keep their own colours), transparent (backgrounds left empty).
package javacompat

import androidx.compose.ui.graphics.Color as ComposeColor

object Color {
    object Companion {
        @JvmStatic fun black(): Long = ComposeColor.Black.value.toLong()
        @JvmStatic fun white(): Long = ComposeColor.White.value.toLong()
        @JvmStatic fun unspecified(): Long = ComposeColor.Unspecified.value.toLong()
        @JvmStatic fun transparent(): Long = ComposeColor.Transparent.value.toLong()
    }

    // Color.box(value) = Color.box-impl: a packed colour as a Color object.
    @JvmStatic @JvmName("box") fun box(value: Long): ComposeColor? = ComposeColor(value.toULong())

    // Color.copy(value, alpha, red, green, blue, mask, marker) = Color.copy-wmQWz5c$default (copy with a
    // default mask), whose JVM name javac cannot call: hands the arguments on to it unchanged.
    private val copyWithDefaults = ComposeColor::class.java.methods.single { it.name == "copy-wmQWz5c\$default" }

    @JvmStatic fun copy(value: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long =
        copyWithDefaults.invoke(null, value, alpha, red, green, blue, mask, marker) as Long

    // Color.unbox(color) = Color.unbox-impl (the packed value of a Color object), whose JVM name javac cannot
    // call. Takes the Color object as Java holds it (boxed) and gives its packed value unchanged.
    @JvmStatic fun unbox(color: Any): Long = (color as ComposeColor).value.toLong()
}
