// Stands in for the minified Java names of Compose's Color.Companion colours (`Color.b.a()`,
// `Color.Companion.f()`), whose JVM names (getBlack-0d7_KjU, ...) javac cannot call. Each gives the
// colour's packed value, as Java code holds a Color. Which colour each letter is comes from how the
// callers use it: a Black (icon fills, text), f White (light status bar, top bar and button
// backgrounds), g Unspecified (festive icons keep their own colours), h Transparent (backgrounds
// left empty).
package javacompat

import androidx.compose.ui.graphics.Color as ComposeColor

object Color {
    @JvmField
    val b = Companion

    object Companion {
        @JvmStatic fun a(): Long = ComposeColor.Black.value.toLong()
        @JvmStatic fun f(): Long = ComposeColor.White.value.toLong()
        @JvmStatic fun g(): Long = ComposeColor.Unspecified.value.toLong()
        @JvmStatic fun h(): Long = ComposeColor.Transparent.value.toLong()
    }

    // Color.i(value) = Color.box-impl: a packed colour as a Color object.
    @JvmStatic @JvmName("i") fun i(value: Long): ComposeColor? = ComposeColor(value.toULong())

    // Color.q(value, alpha, red, green, blue, mask, marker) = Color.copy-wmQWz5c$default (copy with a
    // default mask), whose JVM name javac cannot call: hands the arguments on to it unchanged.
    private val copyWithDefaults = ComposeColor::class.java.methods.single { it.name == "copy-wmQWz5c\$default" }

    @JvmStatic fun q(value: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long =
        copyWithDefaults.invoke(null, value, alpha, red, green, blue, mask, marker) as Long

    // Color.A() = Color.unbox-impl (the packed value of a Color object), whose JVM name javac cannot
    // call. Takes the Color object as Java holds it (boxed) and gives its packed value unchanged.
    @JvmStatic fun A(color: Any): Long = (color as ComposeColor).value.toLong()
}
