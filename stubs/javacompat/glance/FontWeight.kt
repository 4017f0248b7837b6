// Stands in for Glance's FontWeight: the Companion weights (`FontWeight.Companion.bold()`,
// `FontWeight.Companion.normal()`, JVM names getBold-WjrlUT0 and kin, which javac cannot call), as the
// Int a Java caller holds, and box(value) = FontWeight.box-impl. Which weight each caller takes comes
// from how it uses it: bold (the day-deal title), normal (its disclaimer).
package javacompat.glance

import androidx.glance.text.FontWeight as GlanceFontWeight

object FontWeight {
    object Companion {
        @JvmStatic fun bold(): Int = GlanceFontWeight.Bold.value
        @JvmStatic fun normal(): Int = GlanceFontWeight.Normal.value
    }

    @JvmStatic fun box(value: Int): Any =
        listOf(GlanceFontWeight.Normal, GlanceFontWeight.Medium, GlanceFontWeight.Bold).first { it.value == value }
}
