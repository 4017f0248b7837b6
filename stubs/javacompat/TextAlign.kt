// Stands in for the minified Java name `TextAlign.h(TextAlign.b.a())` of Compose's
// `TextAlign.Center` (JVM name getCenter-e0LSkKk, which javac cannot call), as the packed Int a
// Java caller passes to TextStyle.copy. The button text style centres its text.
package javacompat

import androidx.compose.ui.text.style.TextAlign as ComposeTextAlign

object TextAlign {
    @JvmField
    val b = Companion

    private val unbox = ComposeTextAlign::class.java.getMethod("unbox-impl")

    object Companion {
        @JvmStatic fun a(): Int = unbox.invoke(ComposeTextAlign.Center as Any) as Int
    }
}
