// Stands in for Glance's TextAlign: `TextAlign.Companion.center()`, the Companion's Center (JVM name
// getCenter-..., which javac cannot call), as the Int a Java caller holds, and box(value) =
// TextAlign.box-impl. The day-deal widget centres its texts.
package javacompat.glance

import androidx.glance.text.TextAlign as GlanceTextAlign

object TextAlign {
    object Companion {
        @JvmStatic fun center(): Int = GlanceTextAlign.Center.value
    }

    @JvmStatic fun box(value: Int): Any =
        listOf(GlanceTextAlign.Start, GlanceTextAlign.Center, GlanceTextAlign.End).first { it.value == value }
}
