// `TextAlign.Companion.center()` stands in for Compose's `TextAlign.Center` (JVM name
// getCenter-e0LSkKk, which javac cannot call), as the packed Int a Java caller passes to
// TextStyle.copy. The button text style centres its text.
package javacompat

import androidx.compose.ui.text.style.TextAlign as ComposeTextAlign

object TextAlign {
    private val unbox = ComposeTextAlign::class.java.getMethod("unbox-impl")

    object Companion {
        @JvmStatic fun center(): Int = unbox.invoke(ComposeTextAlign.Center as Any) as Int
    }
}
