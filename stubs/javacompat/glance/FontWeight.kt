// Stands in for the minified Java names of Glance's FontWeight: the Companion weights (`FontWeight.b.a()`,
// `FontWeight.b.c()`, JVM names getBold-WjrlUT0 and kin, which javac cannot call), as the Int a Java
// caller holds, and d(value) = FontWeight.box-impl. Which weight each letter is comes from how the
// callers use it: a Bold (the day-deal title), c Normal (its disclaimer).
package javacompat.glance

import androidx.glance.text.FontWeight as GlanceFontWeight

object FontWeight {
    @JvmField
    val b = Companion

    object Companion {
        @JvmStatic fun a(): Int = GlanceFontWeight.Bold.value
        @JvmStatic fun c(): Int = GlanceFontWeight.Normal.value
    }

    @JvmStatic fun d(value: Int): Any =
        listOf(GlanceFontWeight.Normal, GlanceFontWeight.Medium, GlanceFontWeight.Bold).first { it.value == value }
}
