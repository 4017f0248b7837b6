// Stands in for the minified Java names of Glance's TextAlign: `TextAlign.b.a()`, the Companion's
// Center (JVM name getCenter-..., which javac cannot call), as the Int a Java caller holds, and
// f(value) = TextAlign.box-impl. The day-deal widget centres its texts.
package javacompat.glance

import androidx.glance.text.TextAlign as GlanceTextAlign

object TextAlign {
    @JvmField
    val b = Companion

    object Companion {
        @JvmStatic fun a(): Int = GlanceTextAlign.Center.value
    }

    @JvmStatic fun f(value: Int): Any =
        listOf(GlanceTextAlign.Start, GlanceTextAlign.Center, GlanceTextAlign.End).first { it.value == value }
}
